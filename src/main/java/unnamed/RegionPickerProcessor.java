/*
 * Shows the region list marked at the current code and ends the screen on a choice or on back;
 * only a choice reaches onSelected, so going back leaves the asking screen's region as it was.
 */
package unnamed;

/**
 * The region list's processor: the chosen region goes to the screen that asked for it.
 */
public class RegionPickerProcessor extends ScreenProcessor<RegionPickerView> implements RegionPickerCallback {

    private final String selectedCode;
    private final Consumer<CountryCode> onSelected;

    public RegionPickerProcessor(SignInFlow flow, String selectedCode, Consumer<CountryCode> onSelected) {
        super(flow);
        this.selectedCode = selectedCode;
        this.onSelected = onSelected;
    }

    @Override
    protected void show(ScreenNavigator navigator, int id, Transition transition) {
        navigator.showRegionPicker(id, transition);
    }

    @Override
    protected void onAttached() {
        // Passes false, so the list opens without a loading row.
        view.showRegions(selectedCode, false);
    }

    @Override
    public void onRegionSelected(CountryCode region) {
        // The screen is finished before the asking screen hears of the choice, so that screen
        // reacts after finish has run.
        finish();
        onSelected.accept(region);
    }

    @Override
    public void onBack() {
        finish();
    }
}

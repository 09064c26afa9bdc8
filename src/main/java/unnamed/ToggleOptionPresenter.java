/*
 * Base for info rows with an on/off option. Construction marks the item checked and sets the
 * optional flag to false, matching the initial untoggled state. toggle flips that state and
 * mirrors it to the flag. These rows have no subtitle.
 */
package unnamed;

abstract class ToggleOptionPresenter extends InfoItem {

    private boolean toggled;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int optionValue;

    public ToggleOptionPresenter(Currency currency, Trip trip, InfoHost context) {
        super(trip, currency, context);
        setChecked(true);
        setOptionalFlag(Boolean.FALSE);
    }

    public final void toggle() {
        toggled = !toggled;
        setOptionalFlag(Boolean.valueOf(toggled));
    }

    public boolean isToggled() {
        return toggled;
    }

    public int getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(int toggleValue) {
        this.optionValue = toggleValue;
    }

    @Override
    protected String getSubtitle() {
        return null;
    }
}

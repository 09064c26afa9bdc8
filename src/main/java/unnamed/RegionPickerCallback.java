/*
 * What the region list tells its processor: a region was chosen, or the user went back.
 */
package unnamed;

/**
 * The region list's processor.
 */
public interface RegionPickerCallback {

    void onRegionSelected(CountryCode region);

    void onBack();
}

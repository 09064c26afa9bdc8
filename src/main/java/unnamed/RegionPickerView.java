package unnamed;

/**
 * The region list, as its processor sees it.
 */
public interface RegionPickerView {

    /**
     * @param selectedCode the region to scroll to, or null to stay
     * @param loading      whether a row shows that the list is still being worked out
     */
    void showRegions(String selectedCode, boolean loading);
}

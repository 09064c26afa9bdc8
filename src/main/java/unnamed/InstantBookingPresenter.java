/*
 * Toggle row titled with the localized "now" booking text. It passes null for both the currency
 * and the trip.
 */
package unnamed;

class InstantBookingPresenter extends ToggleOptionPresenter {

    public InstantBookingPresenter(InfoHost context) {
        super(null, null, context);
    }

    @Override
    protected String getTitle() {
        return getBookingStrings().now();
    }
}

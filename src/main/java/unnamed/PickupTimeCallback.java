/*
 * Callbacks of the pickup-time page: a day index with an hour and minute on each change, a ride
 * now, booking the chosen time, and going back.
 */
package unnamed;

/**
 * What the pickup-time page tells its presenter.
 */
public interface PickupTimeCallback extends ViewPresenter<PickupTimeView> {

    /**
     * @param day the index of the day among the days shown
     */
    void onTimeChanged(int day, int hour, int minute);

    /**
     * The ride is for now.
     */
    void onAsapClicked();

    /**
     * The ride is for the time chosen.
     */
    void onBookClicked();

    void onBackClicked();
}

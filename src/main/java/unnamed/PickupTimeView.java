/*
 * Lets the pickup-time presenter fill its page: the list of days comes first, because setTime's
 * day is an index into that list.
 */
package unnamed;

/**
 * The pickup-time page: a day, an hour and a minute to choose, the time chosen, and the choice of
 * a ride for now.
 */
public interface PickupTimeView extends BaseView {

    /**
     * The days the pickup can be on, today first.
     */
    void setDays(String[] days);

    /**
     * @param day the index of the day among the days set
     */
    void setTime(int day, int hour, int minute);

    void setPickupTimeText(String text);

    void setAsapVisible(boolean visible);
}

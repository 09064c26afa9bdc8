/*
 * Keeps one chosen Calendar to the minute, seeded from the booking's pickup time or, when that is
 * not positive, from the pickup's current time plus LEAD_MINUTES. The view gets seven day labels
 * starting from the pickup's today, the chosen day's index with its hour and minute, and whether
 * ride-now shows. Each change rebuilds the time from the pickup's today plus the day index, stores
 * it, redraws its text and, when updating on change, writes it to the booking. Ride-now writes 0
 * and Book writes the chosen time; both finish completed, while back finishes not completed.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The presenter of the pickup-time page: the user picks a day within a week, an hour and a minute
 * of the clock at the pickup, or a ride for now where the offers take one. Like the booking, the
 * page keeps a time as the pickup's local time read in the phone's zone; the server turns it into
 * the instants it means at the pickup. The booking gets the time
 * when the user books it, or at each change when it updates on change; a ride for now is time 0.
 * The page then finishes, completed.
 */
public class PickupTimePresenter extends StepPresenter<PickupTimeView> implements PickupTimeCallback {

    /** How many days ahead a ride can be booked, today included. */
    static final int DAYS = 7;
    /** How far ahead the time offered first is, in minutes. */
    static final int LEAD_MINUTES = 60;

    private final DriversOrderPresenter booking;
    private final boolean updateServerOnChange;
    private final boolean asapOffered;
    /**
     * The chosen time, read field by field for the view, so its fields hold the pickup's local
     * time in the phone's zone.
     */
    private final Calendar chosen = Calendar.getInstance();

    /**
     * @param updateServerOnChange whether the booking gets each change at once
     * @param useOffers            whether a ride for now is offered whatever the offers take
     * @param offers               the offers of the service class, which may take rides for later
     *                             only
     */
    public PickupTimePresenter(PresenterContext<?, ?> context, DriversOrderPresenter booking, boolean updateServerOnChange,
                               boolean useOffers, List<OfferItem> offers) {
        super(context);
        this.booking = booking;
        this.updateServerOnChange = updateServerOnChange;
        OfferEvaluator evaluator = new OfferEvaluator();
        evaluator.addItems(offers);
        // asapOffered decides only whether the ride-now control shows; onAsapClicked does not
        // check it.
        asapOffered = useOffers || evaluator.isSatisfied(false);
        long time = booking.getPickupTime().get();
        // Zero, which is the ride-now value, and any negative time both fall back to the default.
        if (time > 0) {
            chosen.setTimeInMillis(time);
        } else {
            chosen.setTimeInMillis(pickupNow().getTimeInMillis());
            // Example: at 14:20 at the pickup, the page opens on 15:20 today.
            chosen.add(Calendar.MINUTE, LEAD_MINUTES);
        }
        // Seconds and milliseconds are zeroed so that the stored time is a whole minute.
        chosen.set(Calendar.SECOND, 0);
        chosen.set(Calendar.MILLISECOND, 0);
    }

    @Override
    protected void onViewAttached(PickupTimeView view) {
        DateFormat dayFormat = new SimpleDateFormat("EEE d MMM");
        String[] days = new String[DAYS];
        // Labels start at the pickup's today, so index 0 is today there even when the phone's date
        // differs.
        Calendar day = pickupNow();
        for (int i = 0; i < DAYS; i++) {
            days[i] = dayFormat.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        view.setDays(days);
        // dayIndex stops at the last label, so a chosen day more than six days out shows as index
        // 6.
        view.setTime(dayIndex(), chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE));
        view.setAsapVisible(asapOffered);
        showChosen();
    }

    @Override
    public void onTimeChanged(int day, int hour, int minute) {
        Calendar time = pickupNow();
        // The day index is added to today, so day 2 with 09:30 means the day after tomorrow at
        // 09:30 at the pickup.
        time.add(Calendar.DAY_OF_MONTH, day);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        chosen.setTimeInMillis(time.getTimeInMillis());
        showChosen();
        if (updateServerOnChange) {
            // Without update on change, the booking gets the time only when Book is tapped.
            booking.getPickupTime().accept(chosen.getTimeInMillis());
        }
    }

    @Override
    public void onAsapClicked() {
        booking.getPickupTime().accept(0L);
        onFinished(true);
    }

    @Override
    public void onBookClicked() {
        booking.getPickupTime().accept(chosen.getTimeInMillis());
        onFinished(true);
    }

    @Override
    public void onBackClicked() {
        onFinished(false);
    }

    private int dayIndex() {
        Calendar today = pickupNow();
        int days = 0;
        // Counts days from the pickup's today until the chosen date matches, stopping at DAYS - 1;
        // a past date never matches and so also ends at 6.
        while (days < DAYS - 1 && (today.get(Calendar.YEAR) != chosen.get(Calendar.YEAR)
                || today.get(Calendar.DAY_OF_YEAR) != chosen.get(Calendar.DAY_OF_YEAR))) {
            today.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        return days;
    }

    private void showChosen() {
        // Skipped while no view is attached; the text uses the default locale's medium date and
        // short time.
        if (getView() != null) {
            getView().setPickupTimeText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                    .format(new Date(chosen.getTimeInMillis())));
        }
    }

    /**
     * The time at the pickup now: the phone's clock moved by the offset of the pickup's zone from
     * the phone's; unmoved while the booking knows no offset at the pickup.
     */
    private Calendar pickupNow() {
        Calendar now = Calendar.getInstance();
        List<TimestampOffset> times = booking.getCurrentTimestamps();
        if (!times.isEmpty() && times.get(0).offset != null) {
            // Only the first timestamp's offset is used, and the difference is added as
            // milliseconds: 7,200,000 against 3,600,000 moves the clock one hour ahead.
            now.add(Calendar.MILLISECOND, (int) (times.get(0).offset - TimeZoneUtils.getCurrentOffset()));
        }
        return now;
    }
}

/*
 * Adapts one set of BookingStrings to ResourceProvider: titles and payment names come from it,
 * while durations and times are formatted here. Each getter builds a new object on every call, so
 * callers share nothing.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;

/**
 * The texts and formatters a ride's summaries read, in the passenger's language.
 */
public class RouteData implements ResourceProvider {

    private final BookingStrings strings;

    public RouteData(BookingStrings strings) {
        this.strings = strings;
    }

    /**
     * The same titles for every kind of summary.
     */
    @Override
    public LocalizedStrings getStrings(ResourceKey key) {
        // key is ignored, so ORDER and any other key give these titles.
        return new LocalizedStrings() {
            @Override
            public String getPriceTitle() {
                return strings.fixedFare();
            }

            @Override
            public String getPickupTitle() {
                return strings.pickupLocation();
            }

            @Override
            public String getDropoffTitle() {
                return strings.dropoffLocation();
            }

            @Override
            public String getLocationTitle() {
                // The location title reuses the pick-up text.
                return strings.pickUp();
            }

            @Override
            public String getPaymentTitle() {
                return strings.payment();
            }
        };
    }

    @Override
    public PriceFormatter getPriceFormatter() {
        return new PriceFormatter();
    }

    /**
     * Seconds as hours and minutes, such as "1:05".
     */
    @Override
    public DurationFormatter getDurationFormatter() {
        // e.g. 3900 seconds gives 1 hour and 5 minutes, "1:05"; minutes always take two digits and
        // hours are not capped, so 90000 seconds gives "25:00".
        return seconds -> String.format(java.util.Locale.US, "%d:%02d", seconds / 3600, seconds / 60 % 60);
    }

    @Override
    public TimeFormatter getTimeFormatter() {
        // time is read as epoch milliseconds and shown short, in the device's default locale and
        // time zone.
        return time -> DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(time));
    }

    @Override
    public PaymentFormatter getPaymentFormatter() {
        return method -> {
            // Any method other than the three named shows as card; a null method throws on the
            // switch.
            switch (method) {
                case CASH:
                    return strings.cash();
                case TERMINAL:
                    return strings.terminal();
                case PAY_PAL:
                    return strings.paypal();
                default:
                    return strings.card();
            }
        };
    }
}

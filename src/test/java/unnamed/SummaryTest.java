/*
 * Tests the place and fare summary presenters built over one Order, with Titles making each header
 * show which key and which title getter produced it. Each test changes the order and builds a
 * fresh presenter to read the outcome. JUnit makes a new test instance, and so a new Order, for
 * every test, so the fare test starts without a pickup or a price.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The place and fare summaries of an order: what they show and when they hide.
 */
public class SummaryTest {

    private final Order order = new Order();

    @Test
    public void thePlaceSummaryShowsThePickupOnlyOnceThereIsOne() {
        SummaryPresenter<Object> summary = new SummaryPresenter<>(() -> null, part -> part, order, new Titles(), true, false);
        assertFalse(summary.isVisible());

        order.pickupLocation = new GeoFix(52.5, 13.4, 0);
        order.pickupDescription = "Zoo";
        // A new presenter is built after each change to the order, so these checks do not rely on
        // a presenter seeing later edits.
        summary = new SummaryPresenter<>(() -> null, part -> part, order, new Titles(), true, false);
        assertTrue(summary.isVisible());
        // The place summary's header comes from getLocationTitle, not getPickupTitle.
        assertEquals("ORDER pickup", summary.getHeader());
        assertEquals("Zoo", summary.getFirstLine());
        assertEquals("Zoo", summary.getSecondLine());
        order.pickupDescription = "Garden Road 8, Berlin";
        // Here the second line drops the house number from the street part: "Garden Road 8,
        // Berlin" becomes "Garden Road, Berlin".
        assertEquals("Garden Road, Berlin", new SummaryPresenter<>(() -> null, part -> part, order, new Titles(), true, false).getSecondLine());
        // With the fifth argument false the summary gives no header.
        assertNull(new SummaryPresenter<>(() -> null, part -> part, order, new Titles(), false, false).getHeader());
    }

    @Test
    public void theFareSummaryShowsTheEstimateAndHidesWithoutOne() {
        assertFalse(new FareSummaryPresenter<>(() -> null, part -> part, order, new Titles(), true).isVisible());

        order.price = new Money(1250, new Currency("EUR"));
        FareSummaryPresenter<Object> fare = new FareSummaryPresenter<>(() -> null, part -> part, order, new Titles(), true);
        assertTrue(fare.isVisible());
        assertEquals("ORDER price", fare.getHeader());
        // The first line is the price exactly as PriceFormatter.format renders it.
        assertEquals(PriceFormatter.format(order.price), fare.getFirstLine());
        assertNull(new FareSummaryPresenter<>(() -> null, part -> part, order, new Titles(), false).getHeader());
    }

    /**
     * Titles that tell their set and line.
     */
    private static final class Titles implements ResourceProvider {

        @Override
        public LocalizedStrings getStrings(ResourceKey key) {
            // Every title is the key's text plus one word, so a header such as "ORDER pickup"
            // proves both the key passed and the getter used.
            return new LocalizedStrings() {
                public String getPriceTitle() {
                    return key + " price";
                }

                public String getPickupTitle() {
                    return key + " from";
                }

                public String getDropoffTitle() {
                    return key + " to";
                }

                public String getLocationTitle() {
                    return key + " pickup";
                }

                public String getPaymentTitle() {
                    return key + " payment";
                }
            };
        }

        @Override
        public PriceFormatter getPriceFormatter() {
            return new PriceFormatter();
        }

        @Override
        public DurationFormatter getDurationFormatter() {
            // Only the price formatter is real; the duration, time and payment formatters come
            // back null.
            return null;
        }

        @Override
        public TimeFormatter getTimeFormatter() {
            return null;
        }

        @Override
        public PaymentFormatter getPaymentFormatter() {
            return null;
        }
    }
}

/*
 * Tests TripResultBuilder.buildResult on one trip estimate against tariffs that differ only in
 * taximeter mode. It checks the fare each mode yields and that the highest fare among the tariffs
 * is chosen. It also checks when a driver's fixed price offer replaces a metered fare. The helpers
 * cost and tariff build a single-tariff call and the shared rates used in the worked sums.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The trip result: the highest fare over the tariffs, by each tariff's mode or by a fixed price a
 * driver offers.
 */
public class TripResultBuilderTest {

    /**
     * 25 minutes in seconds and 10000 as the distance, which the expected sums treat as 10 km: 10
     * × 200 = 2000 for mileage, 25 × 50 = 1250 for time.
     */
    private static final TripEstimate TEN_KM_IN_25_MIN = new TripEstimate(25 * 60L, 10000L);

    @Test
    public void theHighestFareWinsWithItsFixedFlag() {
        DriverCandidate byDistance = tariff("a", TaximeterMode.MILEAGE);
        DriverCandidate byTime = tariff("b", TaximeterMode.TIME);

        TripResult result = TripResultBuilder.buildResult(TEN_KM_IN_25_MIN, Arrays.asList(byDistance, byTime), 0, 0, null, null);
        // Mileage gives 500 + 2000 = 2500 and time gives 500 + 1250 = 1750; the larger wins, and
        // both tariffs count as options.
        assertEquals(500 + 2000, result.cost.amount);
        assertFalse(result.fixedCost);
        assertEquals(2, result.priceOptionsCount);

        PriceOption offered = new PriceOption();
        // The offer is tied to byTime's tariff through its driverId as optionId.
        offered.optionId = byTime.driverId;
        offered.amount = 4000;
        result = TripResultBuilder.buildResult(TEN_KM_IN_25_MIN, Arrays.asList(byDistance, byTime), 0, 0, null, Collections.singletonList(offered));
        // 4000 beats the metered 2500, so the offer wins and marks the result fixed.
        assertEquals(4000, result.cost.amount);
        assertTrue(result.fixedCost);

        offered.amount = 1000;
        result = TripResultBuilder.buildResult(TEN_KM_IN_25_MIN, Arrays.asList(byDistance, byTime), 0, 0, null, Collections.singletonList(offered));
        // An offer of 1000 stays below byDistance's 2500, so the metered fare still wins and the
        // result is not fixed.
        assertEquals(2500, result.cost.amount);
        assertFalse(result.fixedCost);
    }

    @Test
    public void eachModeChargesItsPartOfTheTrip() {
        assertEquals(500 + 2000 + 1250, cost(TaximeterMode.TIME_AND_MILEAGE, TEN_KM_IN_25_MIN));
        assertEquals(500 + 2000, cost(TaximeterMode.TIME_OR_MILEAGE, TEN_KM_IN_25_MIN));
        // With 5 km the mileage part is 1000, less than the 1250 for time, so TIME_OR_MILEAGE
        // takes the larger part.
        assertEquals(500 + 1250, cost(TaximeterMode.TIME_OR_MILEAGE, new TripEstimate(25 * 60L, 5000L)));
        // Two hours started.
        assertEquals(500 + 2 * 3000, cost(TaximeterMode.TIME_HOURLY, new TripEstimate(61 * 60L, null)));
    }

    @Test
    public void noCostWithoutTheTripPartTheModeNeedsOrWithoutTariffs() {
        TripResult result = TripResultBuilder.buildResult(new TripEstimate(25 * 60L, null),
                Collections.singletonList(tariff("a", TaximeterMode.MILEAGE)), 0, 0, null, null);
        // MILEAGE needs a distance; with none the tariff yields no option and no cost.
        assertNull(result.cost);
        assertEquals(0, result.priceOptionsCount);
        assertNull(TripResultBuilder.buildResult(TEN_KM_IN_25_MIN, Collections.<DriverCandidate>emptyList(), 0, 0, null, null).cost);
    }

    private static long cost(TaximeterMode mode, TripEstimate trip) {
        return TripResultBuilder.buildResult(trip, Collections.singletonList(tariff("a", mode)), 0, 0, null, null).cost.amount;
    }

    /**
     * A tariff in euro cents: 5.00 to start, 2.00 a kilometer, 0.50 a minute, 30.00 an hour.
     */
    private static DriverCandidate tariff(String driver, TaximeterMode mode) {
        DriverCandidate tariff = new DriverCandidate();
        tariff.driverId = new EntityId(driver);
        tariff.currency = new Currency("EUR");
        tariff.mode = mode;
        tariff.fareAmount = 500;
        tariff.mileageFee = 200;
        tariff.timeFee = 50;
        tariff.hourlyFee = 3000;
        return tariff;
    }
}

/*
 * Drives the app from sign-in to the fares screen and reads each fares row as the visible texts of
 * its views, so the assertions compare what a user sees. setPickup creates the AppDriver that
 * tearDown stops; it signs in at the city's center, sets the pickup and waits for the
 * service-class list to load before the fares button is clicked. The test then waits for the fares
 * list to fill, flattens every row the adapter builds, and checks the tariff headers and fee lines
 * against localized titles. Finally it goes back and confirms the service-class screen is on top
 * again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.presentation.PassengerFaresActivity;
import com.lanviren.taxi.passenger.presentation.PassengerSelectServiceClassActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The fares of the vehicle classes, opened from the service-class step of a booking started at the
 * app's start against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class FaresTest {

    private AppDriver app;

    @After
    public void tearDown() {
        // app is set only inside setPickup, so a test that fails before then leaves it null.
        if (app != null) {
            app.stop();
        }
    }

    @Test
    public void theFaresListEachTariffWithItsFees() throws Exception {
        PassengerSelectServiceClassActivity classes = setPickup();
        classes.findViewById(R.id.select_vehicle_class_fares).performClick();
        PassengerFaresActivity fares = app.await(PassengerFaresActivity.class);
        ListView list = (ListView) fares.findViewById(ViewIds.fares_recycler);
        // The list fills asynchronously, so reading the count any earlier would find no rows.
        app.await(() -> list.getAdapter().getCount() > 0);

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView builds a fresh row for each position, which texts
            // then flattens into one string.
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        // Passing null picks the booking table that has no service kind.
        BookingStrings strings = AppDriver.actor().getLocalizationManager().getBookingStrings(null);
        // Each tariff's section: its company over its fees per kilometer and per minute.
        assertTrue(rows.toString(), rows.contains("Green Cabs " + VehicleClassFormatter.getName(VehicleType.ECONOMY,
                AppDriver.actor().getLocalizationManager().getMessages())));
        assertTrue(rows.toString(), rows.contains(strings.getMileageSummaryTitle() + " 1.10 €"));
        assertTrue(rows.toString(), rows.contains(strings.getTimeSummaryTitle() + " 0.35 €"));
        assertTrue(rows.toString(), rows.contains(strings.getMileageSummaryTitle() + " 2.50 €"));
        // Exactly four rows start with the mileage title, so no per-kilometer line is missing or
        // doubled.
        assertEquals(4, rows.stream().filter(row -> row.startsWith(strings.getMileageSummaryTitle())).count());
        // Its fare to start with, and the meter's rates per kilometer and per hour.
        assertTrue(rows.toString(), rows.contains(strings.getDurationTitle() + " 3.50 €"));
        // joinWithAnd combines the two meter rates into the single text that one row shows.
        assertTrue(rows.toString(), rows.contains(strings.joinWithAnd("1.10 € / km", "21.00 € / EUR")));

        fares.onBackPressed();
        // The comparison is by identity: going back must reveal the same service-class activity
        // instance.
        app.await(() -> app.top() == classes);
    }

    /**
     * The texts a row shows, in the order of its views, joined by a space.
     */
    private static String texts(View view) {
        // A TextView yields its text only when visible; hidden or null text gives an empty string,
        // which the parent then skips.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return view.getVisibility() == View.VISIBLE && text != null ? text.toString() : "";
        }
        StringBuilder joined = new StringBuilder();
        // The loop condition also guards the cast, so a view that is neither a TextView nor a
        // ViewGroup yields an empty string. Example: children showing "A", a hidden "B" and "C"
        // give "A C".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                joined.append(joined.length() > 0 ? " " : "").append(text);
            }
        }
        return joined.toString();
    }

    /**
     * Signs a new user in, who stands in the city's center, and sets the pickup there.
     */
    private PassengerSelectServiceClassActivity setPickup() throws Exception {
        app = new AppDriver();
        app.signInAtCenter();
        app.click(ViewIds.pickup_location_set_pickup);
        PassengerSelectServiceClassActivity classes = app.await(PassengerSelectServiceClassActivity.class);
        ListView list = (ListView) classes.findViewById(ViewIds.select_vehicle_class_list);
        // Returning only once the class list has rows means callers click the fares button on a
        // loaded screen.
        app.await(() -> list.getAdapter().getCount() > 0);
        return classes;
    }
}

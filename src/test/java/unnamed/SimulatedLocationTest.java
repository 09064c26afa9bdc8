package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The simulated location source, as the app's build may put it in place of the device's.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulatedLocationTest {

    @Test
    public void simulatedDriveHeadsForItsTargetAndStopsThere() {
        MapPoint anchor = new MapPoint(52.52, 13.405);
        MapPoint target = new MapPoint(52.53, 13.42);
        List<GeoFix> fixes = new ArrayList<>();
        SimulatedLocationSource source = new SimulatedLocationSource(new AppComponent2.HandlerScheduler(), null);
        source.setListener(fixes::add);
        source.setPosition(anchor, true);
        source.setTargetPosition(target);
        source.start(true);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        double early = GeoUtils.distance(GeoUtils.toMapPoint(last(fixes)), target);
        // At most 80 km/h: under 50 m in 2 s.
        assertTrue(GeoUtils.distance(GeoUtils.toMapPoint(fixes.get(0)), GeoUtils.toMapPoint(last(fixes))) < 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
        GeoFix arrived = last(fixes);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        source.stop();

        assertTrue(GeoUtils.distance(GeoUtils.toMapPoint(arrived), target) < 100);
        assertTrue(GeoUtils.distance(GeoUtils.toMapPoint(arrived), target) < early);
        assertEquals(arrived.lat, last(fixes).lat, 1e-9);
        assertEquals(arrived.lng, last(fixes).lng, 1e-9);
    }

    private static GeoFix last(List<GeoFix> fixes) {
        return fixes.get(fixes.size() - 1);
    }
}

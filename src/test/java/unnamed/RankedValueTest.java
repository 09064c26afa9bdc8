/*
 * Checks that RankedValue compares by rank alone as a TreeMap key: two rank-7 values collapse into
 * one entry holding the last value put, and rank 3 sorts before rank 7.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.TreeMap;

import org.junit.Test;

/**
 * The key of the map's marker images: equal ranks are one key, in a sorted map too.
 */
public class RankedValueTest {

    @Test
    public void equalRanksAreOneKey() {
        TreeMap<RankedValue, String> icons = new TreeMap<>();
        icons.put(new RankedValue(7), "pin");
        icons.put(new RankedValue(7), "pin again");
        assertEquals(1, icons.size());
        assertEquals("pin again", icons.get(new RankedValue(7)));
        assertEquals(-1, new RankedValue(3).compareTo(new RankedValue(7)));
    }
}

/*
 * Checks the collection helpers on a three-item list: intersect keeps only the shared items and
 * gives an empty set when one side is empty, and containsOnly needs every item to match.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionUtilsTest {

  @Test
  public void intersectKeepsCommonItemsAndLooksUpSafely() {
    List<String> classes = Arrays.asList("eco", "comfort", "van");
    assertEquals(Collections.singleton("van"), CollectionUtils.intersect(classes, Arrays.asList("van", "bus")));
    assertTrue(CollectionUtils.intersect(classes, Collections.<String>emptyList()).isEmpty());
    assertTrue(CollectionUtils.containsOnly(Collections.singletonList("eco"), "eco"));
    assertFalse(CollectionUtils.containsOnly(classes, "eco"));
    // Index 3 is one past the last item, so getOrNull is expected to return null instead of
    // throwing.
    assertNull(CollectionUtils.getOrNull(classes, 3));
    assertEquals("van", CollectionUtils.getOrNull(classes, 2));
  }
}

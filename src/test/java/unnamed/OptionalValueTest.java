/*
 * Unit tests of OptionalValue's contract. of wraps a value and throws NullPointerException on
 * null, and ofNullable(null) equals empty(). get throws NoSuchElementException when empty. orElse
 * gives the fallback only when empty, orNull gives null, and ifPresent runs its consumer only for
 * a present value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class OptionalValueTest {

  @Test
  public void holdsAValueOrNothing() {
    List<String> seen = new ArrayList<>();
    OptionalValue<String> present = OptionalValue.of("eco");
    present.ifPresent(seen::add);
    OptionalValue.<String>empty().ifPresent(seen::add);

    assertEquals("eco", present.get());
    assertEquals("eco", present.orElse("van"));
    // Only the present value reached the list; the empty value's consumer never ran.
    assertEquals(1, seen.size());
    assertTrue(present.isPresent() && !present.isEmpty());
    // Equality is by content: two separately built instances holding equal values compare equal.
    assertEquals(OptionalValue.of("eco"), present);
    assertEquals(OptionalValue.empty(), OptionalValue.ofNullable(null));
    assertFalse(OptionalValue.ofNullable(null).isPresent());
    assertEquals("van", OptionalValue.<String>empty().orElse("van"));
    assertNull(OptionalValue.empty().orNull());
  }

  @Test(expected = NoSuchElementException.class)
  public void emptyHasNoValueToGet() {
    OptionalValue.empty().get();
  }

  @Test(expected = NullPointerException.class)
  public void ofRefusesNull() {
    OptionalValue.of(null);
  }
}

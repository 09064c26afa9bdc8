/*
 * Checks MoneyMath on Money values held as minor units with a Currency. It covers sums and maxima
 * where null means no amount, equality by amount and currency code, and plain formatting scaled by
 * the currency's minor digits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MoneyMathTest {

  private final Currency usd = new Currency("USD");

  @Test
  public void addsAndComparesAmountsTreatingNullAsNone() {
    // 1250 minor units of USD; b holds the same amount under a separate Currency object.
    Money a = new Money(1250, usd);
    Money b = new Money(1250, new Currency("USD"));
    Money c = new Money(300, usd);

    assertEquals(1550, MoneyMath.add(a, c).amount);
    assertSame(c, MoneyMath.add(null, c));
    assertNull(MoneyMath.add(null, null));
    // On a tie, max returns its first argument.
    assertSame(a, MoneyMath.max(a, b));
    assertSame(a, MoneyMath.max(c, a));
    assertSame(c, MoneyMath.max(null, c));
    assertTrue(MoneyMath.equal(a, b));
    assertFalse(MoneyMath.equal(a, c));
    // The same amount in another currency is not equal.
    assertFalse(MoneyMath.equal(a, new Money(1250, new Currency("EUR"))));
  }

  @Test
  public void formatsInTheCurrencyMajorUnit() {
    // USD has two minor digits, so 1250 prints as 12.50; JPY has none, so 500 stays 500.
    assertEquals("12.50", MoneyMath.toPlainString(new Money(1250, usd)));
    assertEquals("500", MoneyMath.toPlainString(new Money(500, new Currency("JPY"))));
    // For XXY the amount -5 prints with two decimals as -0.05, and the symbol is the code itself.
    assertEquals("-0.05", MoneyMath.toPlainString(new Money(-5, new Currency("XXY"))));
    assertEquals("XXY", MoneyMath.getSymbol(new Currency("XXY")));
  }
}

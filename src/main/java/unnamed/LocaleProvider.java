/*
 * Supplies the current Locale.
 */
package unnamed;

import java.util.Locale;

public interface LocaleProvider {
  Locale getLocale();
}

package unnamed;

import java.util.Locale;

/**
 * Resolves locale for current session. Could override default locale provider.
 */
public class LocaleResolver {
  /**
   * Never null once constructed, so the default locale can always be read.
   */
  private final LocaleProvider localeSource;
  private Locale overrideLocale;

  public LocaleResolver(LocaleProvider localeSource) {
    // Fails at construction so a missing provider is caught before any lookup.
    if (localeSource == null) {
      throw new RuntimeException("locale is null");
    }
    this.localeSource = localeSource;
  }

  public Locale getDefaultLocale() {
    return localeSource.getLocale();
  }

  /**
   * Returns the override locale if one is set, otherwise the default one.
   */
  public Locale getLocale() {
    return overrideLocale != null ? overrideLocale : getDefaultLocale();
  }
}

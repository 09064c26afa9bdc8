package unnamed;

/**
 * Resolves locale for current session. Could override default locale provider.
 */
public class LocaleResolver {
  /**
   * Never null once constructed, so the default locale can always be read.
   */
  private final LocaleProvider localeSource;
  private AppLocale overrideLocale;

  public LocaleResolver(LocaleProvider localeSource) {
    // Fails at construction so a missing provider is caught before any lookup.
    if (localeSource == null) {
      throw new RuntimeException("locale is null");
    }
    this.localeSource = localeSource;
  }

  public AppLocale getDefaultLocale() {
    return localeSource.getLocale();
  }

  /**
   * Returns the override locale if one is set, otherwise the default one.
   */
  public AppLocale getLocale() {
    return overrideLocale != null ? overrideLocale : getDefaultLocale();
  }
}

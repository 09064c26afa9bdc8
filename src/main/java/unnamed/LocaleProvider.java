package unnamed;

public interface LocaleProvider {
  /**
   * Supplies the default locale that LocaleResolver falls back to.
   */
  AppLocale getLocale();
}

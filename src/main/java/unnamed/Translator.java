/*
 * Turns language codes into display names for the passenger.
 */
package unnamed;

import java.util.Locale;

/**
 * Names languages, given by their ISO 639 codes, in the passenger's language.
 */
public class Translator {

    private final Locale locale;

    public Translator(Locale locale) {
        this.locale = locale;
    }

    /**
     * @return the name of the language with the code, such as "German" for "de"
     */
    public String translate(String code) {
        // Builds a language-only Locale from the code and names it in the locale given at
        // construction, not in the device's default locale.
        return new Locale(code).getDisplayLanguage(locale);
    }
}

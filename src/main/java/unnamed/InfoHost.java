/*
 * Five getters only; getCurrencyInfo alone takes an argument, an ExchangeInfo. Implementers decide
 * where each value comes from.
 */
package unnamed;

/**
 * What the rows of the fares page are written with: the booking's texts, the price formatter, the
 * bonus currency, the distance units and the names of languages.
 */
public interface InfoHost {

    BookingStrings getBookingStrings();

    PriceFormatter getPriceFormatter();

    Currency getCurrencyInfo(ExchangeInfo rates);

    Units getUnits();

    Translator getTranslator();
}

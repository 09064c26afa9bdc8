/*
 * Everything a booking summary needs to put its text together: the titles for a key and four
 * formatters; RouteData implements it.
 */
package unnamed;

/**
 * The texts and formatters of the booking summaries.
 */
public interface ResourceProvider {

    LocalizedStrings getStrings(ResourceKey key);

    PriceFormatter getPriceFormatter();

    DurationFormatter getDurationFormatter();

    TimeFormatter getTimeFormatter();

    PaymentFormatter getPaymentFormatter();
}

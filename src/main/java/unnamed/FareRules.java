/*
 * Reads the fare rules from the tariffs reply of a data source. FareRules is made through
 * forSource.
 */
package unnamed;

import java.util.Collections;

/**
 * The fare rules of the tariffs loaded at a pickup.
 */
public final class FareRules {

    private final DataSource<OptionalValue<BookingProtocol.TariffsReply>> source;

    private FareRules(DataSource<OptionalValue<BookingProtocol.TariffsReply>> source) {
        this.source = source;
    }

    public static FareRules forSource(DataSource<OptionalValue<BookingProtocol.TariffsReply>> source) {
        return new FareRules(source);
    }

    /**
     * The card rules of the tariffs as loaded; none while none are.
     */
    public FareRulesInfo getRules() {
        // Takes the first item of the source's stream through BlockingUtils. Each call reads the
        // stream again.
        OptionalValue<BookingProtocol.TariffsReply> reply = BlockingUtils.blockingFirstItem(source.getDataStream());
        // A null reply, an empty optional or null rules all give an empty list instead of null.
        return new FareRulesInfo(reply != null && reply.isPresent() && reply.get().rules != null
                ? reply.get().rules : Collections.<OfferRule>emptyList());
    }
}

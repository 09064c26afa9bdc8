/*
 * Bundles the driver candidates offered at the pickup with the tariff group chosen for the service
 * class; EMPTY stands for no tariffs at all.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tariffs of the booking: those offered at the pickup and the terms of the chosen service
 * class (null while no tariff of the class is offered there).
 */
public class TariffResult {

    public static final TariffResult EMPTY = new TariffResult(Collections.<DriverCandidate>emptyList(), null);

    public final OfferGroup tariffToApply;
    private final List<DriverCandidate> candidates;

    public TariffResult(List<DriverCandidate> candidates, OfferGroup tariffToApply) {
        this.candidates = candidates;
        this.tariffToApply = tariffToApply;
    }

    /**
     * The offer rules of the cards for the chosen class; null while none applies.
     */
    public List<OfferRule> getRules() {
        return tariffToApply != null ? tariffToApply.rules : null;
    }

    /**
     * The cards the tariffs of the service class at the pickup are bound to; null when none is.
     */
    public List<EntityId> getCardIds(MapPoint pickup, VehicleType vehicleType, ServiceFilter serviceFilter) {
        // A candidate counts when its vehicle type and service filter equal the asked ones by ==,
        // it has a card, and that card is not yet listed; order of first sight is kept, so cards
        // 7, 7 and 9 give [7, 9].
        List<EntityId> cardIds = new ArrayList<>();
        for (DriverCandidate candidate : candidates) {
            if (candidate.vehicleType == vehicleType && candidate.serviceFilter == serviceFilter
                    && candidate.cardId != null && !cardIds.contains(candidate.cardId)) {
                cardIds.add(candidate.cardId);
            }
        }
        // An empty result becomes null, so callers test for null rather than for emptiness.
        return cardIds.isEmpty() ? null : cardIds;
    }
}

/*
 * Collects what a booking can be at a pickup, built once from the tariff reply. It makes one offer
 * per candidate, in the candidates' order, and gathers the distinct saved cards they name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What a booking can be at the pickup: how orders are taken there, the offers of the tariffs
 * there, one per tariff, and the saved cards they may be paid with.
 */
public class OrderOptions {

    public final OrderSettings settings;
    private final List<OfferItem> serviceOffers = new ArrayList<>();
    private final List<EntityId> savedCardIds = new ArrayList<>();

    public OrderOptions(OrderSettings settings, List<DriverCandidate> candidates) {
        this.settings = settings;
        // An empty candidate list gives no offers and no cards.
        for (DriverCandidate candidate : candidates) {
            serviceOffers.add(OfferUtils.toOfferItem(candidate));
            // A card already in the list is skipped, so each id appears once, at the place it was
            // first seen.
            if (candidate.cardId != null && !savedCardIds.contains(candidate.cardId)) {
                savedCardIds.add(candidate.cardId);
            }
        }
    }

    public List<OfferItem> getServiceOffers() {
        // The internal list itself is returned, so callers' changes alter this object.
        return serviceOffers;
    }

    public List<EntityId> getSavedCardIds() {
        return savedCardIds;
    }
}

/*
 * Holds the offers a card gives inside a circular area, and the cards that may pay for them.
 */
package unnamed;

import java.util.List;

/**
 * The offers a card (or a coupon bound to it) gives within an area: the card, the area, the
 * offers, and the cards it may be paid with.
 */
public class OfferRule {

    public EntityId cardId;
    public OfferArea area;
    public List<OfferItem> items;
    public List<EntityId> cardIds;
}

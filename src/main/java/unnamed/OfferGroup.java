/*
 * Groups a service class's order settings at the pickup with the offer rules that apply to it.
 */
package unnamed;

import java.util.List;

/**
 * The terms that apply to the chosen service class at the pickup: how its orders are taken, and
 * the offer rules of the cards.
 */
public class OfferGroup {

    public OrderSettings settings;
    public List<OfferRule> rules;

    public OfferGroup(OrderSettings settings, List<OfferRule> rules) {
        this.settings = settings;
        this.rules = rules;
    }
}

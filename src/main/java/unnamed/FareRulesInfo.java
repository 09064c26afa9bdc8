/*
 * Holds the list of card rules, as given, in one public final field.
 */
package unnamed;

import java.util.List;

/**
 * The fare rules of the tariffs at a pickup: the rules of the cards there.
 */
public class FareRulesInfo {

    public final List<OfferRule> rules;

    public FareRulesInfo(List<OfferRule> rules) {
        this.rules = rules;
    }
}

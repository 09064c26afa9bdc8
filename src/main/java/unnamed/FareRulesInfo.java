package unnamed;

import java.util.List;

/**
 * The fare rules of the tariffs at a pickup: the rules of the cards there.
 */
public class FareRulesInfo {

    public final List<OfferRule> rule;

    public FareRulesInfo(List<OfferRule> rule) {
        this.rule = rule;
    }
}

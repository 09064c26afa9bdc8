/*
 * A plain holder of the offer rules that a tariff's driver search applies; the list is kept
 * exactly as given.
 */
package unnamed;

import java.util.List;

/**
 * What a search for the drivers of a tariff keeps to: the card rules that apply.
 */
public class Settings {

    public final List<OfferRule> rules;

    public Settings(List<OfferRule> rules) {
        this.rules = rules;
    }
}

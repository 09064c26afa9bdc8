/*
 * Adds text accessors over the PriceInfo the subclass supplies through getPriceInfo; each accessor
 * returns null when there is no price info.
 */
package unnamed;

/** Entity with info (price, description, price text) */
public abstract class EntityWithInfo<EntityType extends EntityMessage> extends
        Entity<EntityType> implements PriceInfoHolder {

    public String getFormattedPrice() {
        PriceInfo info = getPriceInfo();
        // The raw price is passed through PriceFormatter on every call, with no cached result.
        return (info == null) ? null : PriceFormatter.format(info.rawPrice);
    }

    public String getPriceText() {
        PriceInfo info = getPriceInfo();
        return (info == null) ? null : info.priceText;
    }

    public String getPriceDescription() {
        PriceInfo info = getPriceInfo();
        return (info == null) ? null : info.description;
    }
}

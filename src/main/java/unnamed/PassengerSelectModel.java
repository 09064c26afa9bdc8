package unnamed;

/**
 * Values read by PassengerSelectProperties; the icon getters and getInputDialogInfo have no
 * property bound there.
 */
public interface PassengerSelectModel extends Transitions {
    TextValue getTariffTitle();

    Pair getTariffKeyValue();

    TextValues getServiceClassName();

    TextValue getFirstValue();

    TextValue getSecondValue();

    TextValues getCurrency();

    Icon getIcon();

    Icon getTitleIcon();

    Icon getSubtitleIcon();

    TextValue getEnabled();

    TextValue getVisible();

    TextValue getLabel();

    TextValue getPriceLabel();

    TextValue getDescription();

    TextValue getRoutes();

    LongValue getOptionCount();

    RangeValues getHeader();

    TextValues getStatus();

    Icon getBadgeIcon();

    RangeValues getDetails();

    Series<Float> getHourlyRanges();

    LongValue getMinPrice();

    LongValue getMaxPrice();

    TextValue getBadge();

    InputDialogInfo getInputDialogInfo();

    /*
     * The parts of the card that the sections and summaries of a ride fill: the first section, the
     * second section's header, the fare summary and the place summary.
     */
    Object getKey();

    Object getHeaderItems();

    Object getItems();

    Object getFooterItems();
}

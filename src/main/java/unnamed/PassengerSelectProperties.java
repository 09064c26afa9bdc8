package unnamed;

/**
 * Binds each PassengerSelectModel value to a property through a stateless singleton getter.
 */
public class PassengerSelectProperties extends PropertyHolder<PassengerSelectModel> {

    DetailsPresenter firstDetails;
    DetailsPresenter secondDetails;
    SummaryPresenter summary;
    FareSummaryPresenter fareSummary;

    /**
     * The factory (stringOf, booleanOf, longOf, listOf, floatOf, objectOf) sets the property kind;
     * every getter returns a plain Object.
     */
    StringProperty tariffTitle = stringOf(FirstPropertyGetter.instance());
    BooleanProperty tariffKeyValue = booleanOf(TariffKeyValuePropertyGetter.instance());
    ObjectProperty serviceClassName = objectOf(ServiceClassNamePropertyGetter.instance());
    StringProperty firstValue = stringOf(FirstValuePropertyGetter.instance());
    StringProperty secondValue = stringOf(SecondValuePropertyGetter.instance());
    ObjectProperty currency = objectOf(CurrencyPropertyGetter.instance());
    StringProperty enabled = stringOf(EnabledPropertyGetter.instance());
    StringProperty visible = stringOf(VisiblePropertyGetter.instance());
    StringProperty label = stringOf(LabelPropertyGetter.instance());
    StringProperty priceLabel = stringOf(PriceLabelPropertyGetter.instance());
    StringProperty description = stringOf(DescriptionPropertyGetter.instance());
    StringProperty routes = stringOf(RoutesPropertyGetter.instance());
    LongProperty optionCount = longOf(OptionCountPropertyGetter.instance());
    RangeProperty header = listOf(HeaderPropertyGetter.instance());
    ObjectProperty status = objectOf(StatusPropertyGetter.instance());
    RangeProperty details = listOf(DetailsPropertyGetter.instance());
    FloatProperty hourlyRanges = floatOf(HourlyRangesPropertyGetter.instance());
    LongProperty minPrice = longOf(MinPricePropertyGetter.instance());
    LongProperty maxPrice = longOf(MaxPricePropertyGetter.instance());
    StringProperty badge = stringOf(BadgePropertyGetter.instance());

    /**
     * The model comes from modelProvider; the details and summary presenter fields are not set
     * here.
     */
    protected PassengerSelectProperties(ModelProvider<PassengerSelectModel> modelProvider) {
        super(modelProvider);
    }
}

/*
 * Exposes each value of a PassengerSelectModel as a typed property and also holds presenters and
 * payment field views. Each property is created from a singleton getter that casts the model and
 * calls one accessor. The getter's return type decides the factory: stringOf, booleanOf, objectOf,
 * longOf, listOf or floatOf. The ModelProvider given to the protected constructor is handed to
 * PropertyHolder.
 */
package unnamed;

public class PassengerSelectProperties extends PropertyHolder<PassengerSelectModel> {

    /**
     * Nothing in this class assigns these four presenters, so they stay null until other code sets
     * them.
     */
    DetailsPresenter firstDetails;
    DetailsPresenter secondDetails;
    public SummaryPresenter summary;
    public FareSummaryPresenter fareSummary;

    /**
     * Field initializers run after super(modelProvider) and before the constructor body ends, so
     * every property and field view exists once construction returns.
     */
    StringProperty tariffTitle = stringOf(TariffTitlePropertyGetter.instance());
    BooleanProperty tariffKeyValue = booleanOf(TariffKeyValuePropertyGetter.instance());
    /**
     * serviceClassName, currency and status come back as TextValues and are exposed as untyped
     * object properties.
     */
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
    /**
     * optionCount, minPrice and maxPrice are LongValue in the model, so they go through longOf.
     */
    LongProperty optionCount = longOf(OptionCountPropertyGetter.instance());
    /**
     * header and details return RangeValues, so both go through listOf.
     */
    RangeProperty header = listOf(HeaderPropertyGetter.instance());
    ObjectProperty status = objectOf(StatusPropertyGetter.instance());
    RangeProperty details = listOf(DetailsPropertyGetter.instance());
    /**
     * The model returns a Series<Float> here, so floatOf is used.
     */
    FloatProperty hourlyRanges = floatOf(HourlyRangesPropertyGetter.instance());
    LongProperty minPrice = longOf(MinPricePropertyGetter.instance());
    LongProperty maxPrice = longOf(MaxPricePropertyGetter.instance());
    StringProperty badge = stringOf(BadgePropertyGetter.instance());

    /*
     * The fields of a ride's payment on the trip summary (PaymentPresenter): the amounts, the date
     * and time, the payment status with its progress, paying with a card, changing the card, the
     * hint to pay the driver directly, and the rating with its button.
     */
    public final FieldView amount = new FieldView();
    public final FieldView switchField = new FieldView();
    public final FieldView inputGate = new FieldView();
    public final FieldView summaryField = new FieldView();
    public final FieldView balanceField = new FieldView();
    public final FieldView loading = new FieldView();
    public final FieldView cardField = new FieldView();
    public final FieldView expiryField = new FieldView();
    public final FieldView secondaryAmountField = new FieldView();
    public final FieldView primaryAmountField = new FieldView();
    public final FieldView chargeField = new FieldView();
    public final FieldView conversionField = new FieldView();
    public final FieldView paymentStarter = new FieldView();
    public final FieldView statusVisibleField = new FieldView();
    public final FieldView cardButton = new FieldView();
    public final FieldView cardHint = new FieldView();
    public final FieldView ratingInput = new FieldView();
    public final FieldView rateButton = new FieldView();
    public final FieldView statusField = new FieldView();
    public final FieldView statusLabel = new FieldView();

    /**
     * Protected, so instances come only from subclasses or code in this package.
     */
    protected PassengerSelectProperties(ModelProvider<PassengerSelectModel> modelProvider) {
        super(modelProvider);
    }
}

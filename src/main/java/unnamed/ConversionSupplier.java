/*
 * Builds the conversion field's text from the order's tariff, selected offer, offer percentage and
 * price, or null when there is no tariff or no fare.
 */
package unnamed;

final class ConversionSupplier implements ValueProvider {
    private final PaymentPresenter presenter;

    private ConversionSupplier(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static ValueProvider create(PaymentPresenter presenter) {
        return new ConversionSupplier(presenter);
    }

    @Override
    public Object get() {
        Tariff offer = presenter.checkout.getTariff();
        String weightText = null;
        if(offer != null) {
            OfferItem offerItem = presenter.checkout.getSelectedOffer();
            double offerValue = presenter.checkout.getOfferValue();
            Money quote = presenter.checkout.getPrice();
            // computeFare may come back empty, which leaves the text null.
            OptionalValue<Money> costValue = OfferUtils.computeFare(offerItem, offer, offerValue, quote);
            if(costValue.isPresent()) {
                Money weightedCost = costValue.get();
                String formattedCost = presenter.getFormatter().format(weightedCost);
                // The percentage text, a space, then the formatted fare in parentheses.
                weightText = PercentFormatter.formatPercent(offerValue) + " (" + formattedCost + ")";
            }
        }
        return weightText;
    }
}

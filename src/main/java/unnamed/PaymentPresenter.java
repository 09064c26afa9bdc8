/*
 * Runs an order's payment screen. The constructor binds each screen field to a small supplier,
 * setter or starter that reads or writes this presenter, and order, status and card events then
 * refresh those fields. Cards are kept per card group, and selectDefaultCard picks the first
 * usable one in the order's card id order. Payment goes through startCardFlow, which adds a card,
 * picks one or pays, and startPayment, which asks for a CVV by dialog when the card needs it. A
 * declined payment stores a message that overrides the derived status until a status change or a
 * new payment clears it.
 */
package unnamed;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaymentPresenter extends ModelPresenter<PassengerSelectModel> implements TariffListView {
    /**
     * The order this screen pays for; events for other orders are ignored by an identity
     * comparison.
     */
    final Order checkout;
    /**
     * Card used for credit-card payments; null means none, which makes startCardFlow open the
     * add-card page and keeps the pay button disabled.
     */
    PaymentCard selectedCard;
    /**
     * Message and style set on a declined payment; while both are non-null, updateStatus shows
     * them instead of the status derived from the order.
     */
    String statusMessage;
    MessageStyle statusType;
    /**
     * Known cards per card group, filled by onCardAdded without duplicates and pruned by
     * onCardRemoved, which drops a group once its last card goes.
     */
    private HashMap<EntityId, List<PaymentCard>> cardsByGroup = new HashMap<>();
    /**
     * True while a payment request is in flight or the order's payment is processing; changed only
     * through setProcessing.
     */
    private boolean processing;
    /**
     * Set by submitRating; null until then, so getTransition falls back to the default.
     */
    private Transition exitTransition;
    /**
     * Screen fields, bound to this presenter in the constructor.
     */
    final PassengerSelectProperties views;
    /**
     * Rating entered in ratingInput, rounded to a whole number. It is passed to rateRide when
     * the rating is submitted.
     */
    int rating = 0;
    /**
     * The CVV dialog's field and its button.
     */
    final Component cvvField;
    final Item payButton;

    public PaymentPresenter(ControllerHost<RouteController, RouteState> host, Order checkout) {
        super(host);
        this.checkout = checkout;
        // The CVV dialog's field and button are created once and reused each time the dialog is
        // shown.
        this.cvvField = new Component(getStrings().enterCvv());
        this.payButton = new Component(getStrings().cardPayment());
        Navigator<RouteController, RouteState> navigator = getNavigator();
        RouteData routeData = getController().getRouteData();
        // Each bind below hands a field an object that reads from or writes back to this
        // presenter, so supplied values follow later changes to checkout and selectedCard.
        this.views = new PassengerSelectProperties(this);
        this.views.amount.bind(AmountSupplier.create(this));
        // The switch starts off, which matches the enabled input gate and disabled loading set
        // just after, the same state SwitchSetter gives for false.
        this.views.switchField.setChecked(false);
        this.views.switchField.bind(SwitchSetter.create(this));
        this.views.inputGate.setEnabled(true);
        this.views.summaryField.bind(MethodLabelSupplier.create(this));
        this.views.balanceField.bind(BalanceSupplier.create(this));
        this.views.loading.setEnabled(false);
        // The four section presenters share the order and each pulls its own slice of the model
        // through a mapper; the two details sections get indices 0 and 1.
        this.views.firstDetails = new SectionPresenter<>(this.views, SessionMapper.getInstance(), this.checkout, 0, navigator);
        this.views.secondDetails = new SectionPresenter<>(this.views, HeaderMapper.getInstance(), this.checkout, 1, navigator);
        this.views.summary = new SummaryPresenter<>(this.views, FooterMapper.getInstance(), this.checkout, routeData, true, false);
        this.views.fareSummary = new FareSummaryPresenter<>(this.views, ItemMapper.getInstance(), this.checkout, routeData, true);
        this.views.cardField.bind(ModelSupplierWrapper.wrap(this));
        this.views.expiryField.bind(ExpirySupplier.create(this));
        this.views.secondaryAmountField.bind(SecondaryAmountSupplier.create(this));
        this.views.primaryAmountField.bind(PrimaryAmountSupplier.create(this));
        this.views.chargeField.bind(ChargeSupplier.create(this));
        this.views.conversionField.bind(ConversionSupplier.create(this));
        this.views.paymentStarter.bind(CardFlowStarter.create(this));
        this.views.statusVisibleField.setEnabled(false);
        // The card button takes both its label supplier and CardPickerStarter; the rate button
        // likewise takes its label and RatingSubmitter.
        this.views.cardButton.bind(ButtonLabelSupplier.create(this));
        this.views.cardButton.bind(CardPickerStarter.create(this));
        this.views.cardHint.bind(CardHintSupplier.create(this));
        this.views.ratingInput.bind(AmountSetter.create(this));
        this.views.rateButton.bind(FooterSupplier.create(this));
        this.views.rateButton.bind(RatingSubmitter.create(this));
        // The footer stays disabled until AmountSetter sees a rating above zero.
        this.views.rateButton.setEnabled(false);
    }

    /**
     * The fields the screen shows.
     */
    public PassengerSelectProperties getViews() {
        return views;
    }

    // Static entry points for the callback classes, which cannot reach the private members
    static void openCardPicker(PaymentPresenter presenter) {
        presenter.openWalletPage(CardPickedCallback.create(presenter));
    }

    /**
     * Dismisses any dialog, then selects a picked credit card without paying; other payment types
     * only dismiss.
     */
    static void onCardPicked(PaymentPresenter presenter, PaymentType paymentType, PaymentCard paymentCard) {
        presenter.dismissDialogs();
        if(paymentType == PaymentType.CREDIT_CARD) {
            boolean startPayment = false;
            presenter.applyCard(paymentCard, startPayment);
        }
    }

    /**
     * Walks the order's card ids in order and selects the first usable card in those groups; with
     * no ids, no known cards or no usable card, the selection is cleared. Example: ids [A, B], A
     * holding only unusable cards and B holding usable c1, selects c1.
     */
    @Override
    public void selectDefaultCard() {
        super.selectDefaultCard();
        List<EntityId> groups = checkout.getCardIds();
        if(groups != null) {
            for(EntityId group : groups) {
                List<PaymentCard> cards = cardsByGroup.get(group);
                if(cards != null) {
                    for(PaymentCard card : cards) {
                        if(card.isUsable()) {
                            selectCard(card);
                            return;
                        }
                    }
                }
            }
        }
        selectCard(null);
    }

    @Override
    public void onCardAdded(PaymentCard card) {
        super.onCardAdded(card);
        // The group's list is created on its first card; a card already present is not added
        // again, so repeated events keep one entry.
        List<PaymentCard> cards = cardsByGroup.get(card.getCardGroup());
        if(cards == null) {
            cards = new ArrayList<>();
            cards.add(card);
            cardsByGroup.put(card.getCardGroup(), cards);
        }
        else if(!cards.contains(card)) {
            cards.add(card);
        }
    }

    @Override
    public void onCardRemoved(PaymentCard card) {
        // Removing the selected card clears the selection first, which disables the pay button.
        if(card == selectedCard) {
            selectCard(null);
        }
        // Expects the card's group to be known from an earlier onCardAdded; an emptied list is
        // dropped so the map holds only non-empty groups.
        List<PaymentCard> cards = cardsByGroup.get(card.getCardGroup());
        cards.remove(card);
        if(cards.isEmpty()) {
            cardsByGroup.remove(card.getCardGroup());
        }
    }

    @Override
    public void onStatusChanged(Order order, PaymentInfo info) {
        // Clears any decline message so status is derived from the order again; setProcessing
        // refreshes the status text only if the processing flag actually changes.
        if(checkout == order) {
            statusMessage = null;
            statusType = null;
            views.cardButton.update();
            setProcessing(info.status == PaymentStatus.PROCESSING);
        }
    }

    @Override
    public void onOrderChanged(Order order) {
        super.onOrderChanged(order);
        if(checkout == order) {
            // The conversion field is enabled only when the order has an offer percentage and a
            // price.
            boolean hasFare = order.getOfferValue() > 0 && order.getPrice() != null;
            // Each listed field is reset and enabled only when its value is now non-null.
            updateViews(
                views.summaryField,
                views.balanceField,
                views.cardField,
                views.secondaryAmountField,
                views.primaryAmountField,
                views.chargeField
            );
            views.conversionField.setEnabled(hasFare);
            views.conversionField.update();
            PaymentInfo info = order.getPaymentInfo();
            // A missing payment info counts as not processing.
            setProcessing(info != null && info.status == PaymentStatus.PROCESSING);
            // Runs again here because setProcessing refreshes the status only when the flag
            // changes.
            updateStatus();
            updateCardButton();
            updateCardControls();
        }
    }

    @Override
    public Transition getTransition() {
        // An exit transition set by submitRating takes precedence over the default transition.
        return exitTransition != null ? exitTransition : super.getTransition();
    }

    @Override
    protected void handleEvent(String tag, Component source, Item info) {
        super.handleEvent(tag, source, info);
        switch(tag) {
            case "enterCvvDialog":
                // Only the CVV dialog's field triggers payment; an entry that trimToNull turns
                // into null starts nothing.
                if(source == cvvField) {
                    String cvv = StringUtils.trimToNull(((InputDialogInfo) info).getInputText());
                    if(cvv != null) {
                        startPayment(PaymentType.CREDIT_CARD, cvv);
                    }
                }
                break;
        }
    }

    @Override
    protected VehicleType getVehicleType() {
        return checkout.getVehicleType();
    }

    /**
     * Resets each field, then enables it only when its value is non-null.
     */
    private void updateViews(FieldView... views) {
        for(FieldView view : views) {
            view.reset();
            view.setEnabled(view.getValue() != null);
        }
    }

    /**
     * Formats the order's start time with the presenter's time formatter; null when there is no
     * start time.
     */
    final String getTimeText() {
        Long time = checkout.getStartTime();
        return time == null ? null : getTimeFormatter().format(time);
    }

    /**
     * Formats the order's end time in milliseconds as a short date in the default locale; null
     * when there is no end time.
     */
    final String getDateText() {
        Long end = checkout.getEndTime();
        return end == null ? null : DateFormat.getDateInstance(DateFormat.SHORT).format(end);
    }

    /**
     * Refreshes the status field and the status label. A stored decline message wins; otherwise a
     * payable order without payment error shows a processing note, the described payment status or
     * nothing, a payment error becomes the label text, and any other case shows the ride status
     * text as the label.
     */
    final void updateStatus() {
        String message;
        MessageStyle messageType;
        String status;
        boolean statusSuccess;
        if(statusMessage == null || statusType == null) {
            OrderStatus rideStatus = checkout.getStatus();
            PaymentInfo paymentInfo = checkout.getPaymentInfo();
            if(OrderStatuses.isPayable(rideStatus) && !PaymentUtils.hasError(paymentInfo)) {
                if(processing) {
                    message = getLabels().processing();
                    messageType = MessageStyle.NORMAL;
                    statusSuccess = false;
                    status = null;
                }
                else if(paymentInfo != null) {
                    message = formatStatus(paymentInfo);
                    statusSuccess = false;
                    status = null;
                    // SUCCESS and ERROR outcomes keep their style and PROCESSING maps to NORMAL;
                    // any other outcome leaves no style.
                    PaymentOutcome outcome = PaymentStatusHelper.outcomeOf(paymentInfo.status);
                    switch(outcome) {
                        case SUCCESS:
                            messageType = MessageStyle.SUCCESS;
                            break;
                        case ERROR:
                            messageType = MessageStyle.ERROR;
                            break;
                        case PROCESSING:
                            messageType = MessageStyle.NORMAL;
                            break;
                        default:
                            messageType = null;
                            break;
                    }
                }
                else {
                    status = null;
                    statusSuccess = false;
                    messageType = null;
                    message = null;
                }
            }
            else if(PaymentUtils.hasError(paymentInfo)) {
                // A payment error, whatever the order status, becomes the label text and, with
                // statusSuccess false, takes ERROR style below.
                status = formatStatus(paymentInfo);
                messageType = null;
                message = null;
                statusSuccess = false;
            }
            else {
                // Only a finished and paid ride styles its label SUCCESS; a non-null status text
                // for any other ride status is styled ERROR.
                statusSuccess = rideStatus == OrderStatus.FINISHED_PAID;
                status = RideStatusText.getStatusText(rideStatus, getStrings());
                message = null;
                messageType = null;
            }
            views.statusField.setEnabled(message != null);
            views.statusField.setText(message);
            views.statusField.setStyle(messageType);
            // On only for a NORMAL message, which covers the processing note and a payment still
            // processing.
            views.statusVisibleField.setEnabled(messageType == MessageStyle.NORMAL);
            // Label style is NORMAL with no status text, SUCCESS when statusSuccess is set, and
            // ERROR otherwise.
            MessageStyle style = status == null ? MessageStyle.NORMAL : statusSuccess ? MessageStyle.SUCCESS : MessageStyle.ERROR;
            // A null status makes LabelSupplier fall back to the payment title.
            views.statusLabel.bind(LabelSupplier.create(this, status));
            views.statusLabel.setStyle(style);
        }
        else {
            // A stored decline message leaves the status label as it was last computed.
            views.statusField.setEnabled(true);
            views.statusField.setText(statusMessage);
            views.statusField.setStyle(statusType);
        }
    }

    /**
     * Looks up the card the payment used among all known cards; with no card id or no match, the
     * description gets a null card.
     */
    private String formatStatus(PaymentInfo paymentInfo) {
        PaymentCard card = null;
        if(paymentInfo.cardId != null) {
            for(List<PaymentCard> cards : cardsByGroup.values()) {
                for (PaymentCard candidate : cards) {
                    // The break stops only the current group, so if several groups hold a match,
                    // the last group visited wins.
                    if (candidate.getCardId().equals(paymentInfo.cardId)) {
                        card = candidate;
                        break;
                    }
                }
            }
        }
        return PaymentStatusHelper.describe(paymentInfo.type, paymentInfo.status, getLabels(), card);
    }

    /**
     * Without a card, opens the add-card page; when the payment needs card selection, opens the
     * wallet to pick a card; otherwise pays with the selected card at once.
     */
    final void startCardFlow() {
        if(selectedCard == null) {
            openAddCardPage().addListener(AddCardResultCallback.create(this));
        }
        else if(PaymentUtils.needsCardSelection(checkout.getPaymentInfo())) {
            openWalletPage(CardPickedForPaymentCallback.create(this));
        }
        else {
            startPayment(PaymentType.CREDIT_CARD, null);
        }
    }

    /**
     * On success applies the added card and starts paying right away; a failed result changes
     * nothing.
     */
    static void onAddCardResult(PaymentPresenter presenter, Maybe maybe) {
        if(maybe.isSuccess()) {
            boolean startPayment = true;
            presenter.applyCard(((CreditCardPage) maybe.getResult()).addedCard, startPayment);
        }
    }

    /**
     * Like onCardPicked, but pays right after selecting the card.
     */
    static void onCardPickedForPayment(PaymentPresenter presenter, PaymentType paymentType, PaymentCard paymentCard) {
        presenter.dismissDialogs();
        if(paymentType == PaymentType.CREDIT_CARD) {
            boolean startPayment = true;
            presenter.applyCard(paymentCard, startPayment);
        }
    }

    final void submitRating() {
        // Rates the ride with the entered rating, then records the exit transition that
        // getTransition returns.
        getController().rateRide(checkout.getOrderId(), rating, null);
        exitTransition = Transition.TO_BOTTOM;
        focus = FocusTarget.PICKUP_LOCATION;
        applyLayout();
    }

    /**
     * Stores the selection, shows its label on the pay button (null for no card), then refreshes
     * the card button label and the pay button's enabled state.
     */
    private void selectCard(PaymentCard card) {
        selectedCard = card;
        String label = selectedCard != null ? selectedCard.getLabel() : null;
        views.paymentStarter.setText(label);
        views.cardButton.update();
        updateCardButton();
    }

    /**
     * Derives three toggles from the order status. A non-payable order enables only the rating
     * input; a payable one that needs the card list enables the card button if credit card is
     * allowed and may show the hint; any other payable status disables all three.
     */
    private void updateCardControls() {
        boolean cardEnabled = false;
        boolean hintVisible = false;
        boolean inputEnabled = false;
        OrderStatus status = checkout.getStatus();
        if(!OrderStatuses.isPayable(status)) {
            inputEnabled = true;
        }
        else if(OrderStatuses.requiresCardList(status)) {
            List<PaymentType> types = checkout.getAllowedPaymentTypes();
            cardEnabled = types.contains(PaymentType.CREDIT_CARD);
            // With only CREDIT_CARD allowed the hint hides; any other single type, or two or more
            // types, shows it.
            hintVisible = types.size() > 1 || types.get(0) != PaymentType.CREDIT_CARD;
        }
        views.cardButton.update();
        views.cardButton.setEnabled(cardEnabled);
        views.cardHint.update();
        views.cardHint.setEnabled(hintVisible);
        views.ratingInput.setEnabled(inputEnabled);
    }

    /**
     * A null card is ignored, leaving the selection untouched and starting no payment.
     */
    private void applyCard(PaymentCard card, boolean startPaymentAfter) {
        if(card != null) {
            selectCard(card);
            if(startPaymentAfter) {
                startPayment(PaymentType.CREDIT_CARD, null);
            }
        }
    }

    /**
     * A card that needs a CVV, called without one, opens the CVV dialog, whose entry comes back
     * through handleEvent with the CVV. Every other case clears any decline message and requests
     * payment of the order amount.
     */
    private void startPayment(PaymentType paymentType, String cvv) {
        boolean cardPayment = paymentType == PaymentType.CREDIT_CARD;
        // For card payments selectedCard must be non-null; each caller in this class reaches here
        // only after a card is selected.
        if(!cardPayment || !selectedCard.requiresCvv() || cvv != null) {
            statusMessage = null;
            statusType = null;
            EntityId cardId = cardPayment ? selectedCard.getCardId() : null;
            Money amount = checkout.getAmount();
            Maybe request = getController().requestPayment(checkout.getOrderId(), paymentType, amount, cardId, cvv);
            // Two listeners: the one added by trackRequest ends processing whatever the result,
            // and PaymentResultCallback records a decline.
            trackRequest(request);
            request.addListener(PaymentResultCallback.create(this));
        }
        else {
            showDialog("enterCvvDialog", CvvDialogFactory.create(this));
        }
    }

    /**
     * Turns processing on and registers ProcessingEndCallback to turn it off when the request
     * finishes.
     */
    private <T> void trackRequest(Maybe<T> request) {
        setProcessing(true);
        request.addListener(ProcessingEndCallback.create(this));
    }

    static void onRequestFinished(PaymentPresenter presenter, Maybe maybe) {
        presenter.setProcessing(false);
    }

    private void setProcessing(boolean processing) {
        // Acts only on a change, so repeated calls with the same value neither refresh the status
        // nor toggle the buttons' visibility.
        if(this.processing != processing) {
            this.processing = processing;
            updateStatus();
            views.paymentStarter.setVisible(!processing);
            views.cardButton.setVisible(!processing);
        }
    }

    private void updateCardButton() {
        // The pay button needs a selected card, credit card among the allowed types and a payable
        // order status.
        boolean enabled = selectedCard != null && checkout.getAllowedPaymentTypes().contains(PaymentType.CREDIT_CARD) && OrderStatuses.isPayable(checkout.getStatus());
        views.paymentStarter.setEnabled(enabled);
    }

    private Maybe<CreditCardPage> openAddCardPage() {
        return openPage(new AddCreditCardPageSource(this));
    }

    private Maybe<SlidingScreen> openWalletPage(CardSelector callback) {
        return openPage(new WalletPageSource(this, checkout.getCardIds(), callback));
    }
}

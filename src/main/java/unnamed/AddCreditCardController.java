/*
 * Keeps the form's values, cut to their maximum lengths, and shows them again whenever a view
 * attaches; after each edit it rewrites the field and re-evaluates Add. onSubmitClicked sends one
 * RegisterCardMessage through the passenger state and keeps the returned Maybe in request. While
 * request is set the form shows loading, disables its fields and ignores further submits, and a
 * reply to any other Maybe is dropped. finish reads the added card from the wallet and then closes
 * the page.
 */
package unnamed;

import java.util.Calendar;
import java.util.List;

/**
 * The processor of the card form (AddCreditCardActivity). It keeps what is typed, formats the
 * number as groups of four and the expiry as MM/YY, enables Add once the form is complete, and
 * registers the card through the server, which plays the card processor. It is a page: whoever
 * opened it reads addedCard once it closes, null when the form was skipped or left.
 */
public class AddCreditCardController extends BasePresenter<AddCreditCardView> {

    /**
     * Longer numbers are cut to 19 characters, and isComplete needs at least 12.
     */
    private static final int MAX_NUMBER_LENGTH = 19;
    private static final int MIN_NUMBER_LENGTH = 12;

    private final PassengerState actor;
    private final boolean canSkip;
    /**
     * Set by setShowCloseButtonAsCross; it picks the close icon and the TO_BOTTOM transition.
     */
    private boolean canClose;
    /**
     * The registration in flight, or null. While it is non-null the form shows loading and a
     * second submit is blocked.
     */
    private Maybe<RegisterCardReply> request;
    /**
     * The card added, once the server has sent it; null when none was added.
     */
    public PaymentCard addedCard;

    private String number = "";
    private String expiry = "";
    private String cvv = "";
    private String holderName;
    private String postalCode;
    private String email;
    private String dni;

    /**
     * @param canSkip whether the form offers to skip adding a card
     */
    public AddCreditCardController(PresenterContext<?, ?> context, boolean canSkip) {
        super(context);
        this.actor = (PassengerState) getModel();
        this.canSkip = canSkip;
    }

    /**
     * The form a list of payment methods opens when it has no card; the list's ids are the
     * cards it offers.
     */
    public AddCreditCardController(PresenterContext<?, ?> context, List<EntityId> cardIds, List<EntityId> itemIds,
            boolean editable) {
        // Delegates with canSkip false, so this form offers no skip.
        this(context, false);
    }

    /**
     * Shows the close icon instead of the back arrow, for a form opened over a flow.
     */
    public void setShowCloseButtonAsCross(boolean showCloseButtonAsCross) {
        canClose = showCloseButtonAsCross;
        // Without an attached view the flag is only stored, and onViewAttached applies it later.
        if (getView() != null) {
            getView().onStateChanged(canClose);
        }
    }

    /**
     * A form opened over a flow slides back down.
     */
    @Override
    public Transition getTransition() {
        return canClose ? Transition.TO_BOTTOM : Transition.DEFAULT_SYSTEM;
    }

    @Override
    protected void onViewAttached(AddCreditCardView view) {
        super.onViewAttached(view);
        // Every stored value is applied again, since the attached view may hold none of them.
        view.onStateChanged(canClose);
        view.setSkipVisible(canSkip);
        view.setCardNumber(formatNumber(number));
        view.setExpireDate(formatExpiry(expiry));
        view.setCvv(cvv);
        view.setRegion(null, false, false, null);
        view.setPostalCode(postalCode, true, null);
        view.setCardHolderName(holderName, true);
        view.setCardHolderEmail(email, false);
        view.setCardHolderDni(dni, false);
        view.showMessage(null, false);
        // updateLoading also refreshes the Add button, so a form attached again during a request
        // stays locked.
        updateLoading();
        if (number.isEmpty()) {
            view.focusCardNumber();
        }
    }

    @Override
    protected void onViewDetached(AddCreditCardView view) {
        super.onViewDetached(view);
        view.setLoading(false);
    }

    public void onCardNumberChanged(String digits) {
        // At most 19 characters are kept, so a 20-digit input keeps its first 19.
        number = digits.length() > MAX_NUMBER_LENGTH ? digits.substring(0, MAX_NUMBER_LENGTH) : digits;
        if (getView() != null) {
            getView().setCardNumber(formatNumber(number));
            updateForm();
        }
    }

    public void onHolderNameChanged(String name) {
        holderName = StringUtils.trimToNull(name);
    }

    /**
     * Keeps up to four digits, shown as "MM/YY" once the year is begun.
     */
    public void onExpiryChanged(String text) {
        String digits = StringNormalizer.normalize(text);
        expiry = digits.length() > 4 ? digits.substring(0, 4) : digits;
        if (getView() != null) {
            String formatted = formatExpiry(expiry);
            // The field is rewritten only when the formatted text differs from what it already
            // shows.
            if (!formatted.equals(text)) {
                getView().setExpireDate(formatted);
            }
            updateForm();
        }
    }

    public void onCvcChanged(String text) {
        String digits = StringNormalizer.normalize(text);
        cvv = digits.length() > 4 ? digits.substring(0, 4) : digits;
        if (getView() != null) {
            if (!cvv.equals(text)) {
                getView().setCvv(cvv);
            }
            updateForm();
        }
    }

    public void onPostalCodeChanged(String text) {
        postalCode = StringUtils.trimToNull(text);
    }

    public void onEmailChanged(String text) {
        email = StringUtils.trimToNull(text);
    }

    public void onDniChanged(String text) {
        dni = StringUtils.trimToNull(text);
    }

    /**
     * The user cancelled the progress dialog: the registration is no longer awaited.
     */
    public void onProgressCancelled() {
        // Cancelling and clearing request makes the reply listener drop any late answer, because
        // that listener compares request with the Maybe it was given.
        if (request != null) {
            request.cancel();
            request = null;
            updateLoading();
        }
    }

    public void onCancelClicked() {
        finish(null);
    }

    public void onSaveClicked() {
        onSubmitClicked();
    }

    public void goBack() {
        // Cancels any request first, so a late reply is dropped instead of finishing the page a
        // second time.
        onProgressCancelled();
        finish(null);
    }

    /**
     * Sends the card to the server. A refused part of the form is shown and focused.
     */
    public void onSubmitClicked() {
        // Ignored while a request runs or the form is incomplete, the same cases in which Add is
        // disabled.
        if (request != null || !isComplete()) {
            return;
        }
        int month = Integer.parseInt(expiry.substring(0, 2));
        // The year takes the century of the current year and adds the two typed digits: in any
        // year from 2000 to 2099, "0731" gives month 7 and year 2031.
        int year = Calendar.getInstance().get(Calendar.YEAR) / 100 * 100 + Integer.parseInt(expiry.substring(2));
        final Maybe<RegisterCardReply> sent = actor.request(
                new RegisterCardMessage(number, month, year, cvv, holderName, postalCode));
        request = sent;
        updateLoading();
        sent.addListener(reply -> {
            // Comparing request with sent drops a reply to a submit that was cancelled in the
            // meantime.
            if (request != sent) {
                return;
            }
            request = null;
            updateLoading();
            // There are three outcomes: a failed request shows the generic addCardError, a result
            // carrying an error shows that validation error, and otherwise the new card id closes
            // the form.
            if (!reply.isSuccess()) {
                if (getView() != null) {
                    getView().showMessage(getStrings().addCardError(), false);
                }
            } else if (reply.getResult().error != null) {
                if (getView() != null) {
                    getView().showValidationError(reply.getResult().error);
                }
            } else {
                finish(new EntityId(reply.getResult().cardId));
            }
        });
    }

    private boolean isComplete() {
        // Complete means at least 12 number characters, exactly four expiry characters and three
        // or four CVV characters.
        return number.length() >= MIN_NUMBER_LENGTH && expiry.length() == 4 && cvv.length() >= 3;
    }

    private void updateLoading() {
        if (getView() != null) {
            boolean loading = request != null;
            getView().setLoading(loading);
            getView().setFieldsDisabled(loading);
            updateForm();
        }
    }

    private void updateForm() {
        // Needs an attached view, and every caller checks getView first.
        getView().setAddButtonEnabled(request == null && isComplete());
    }

    /**
     * Closes the form with the added card, which the server sends just before it answers.
     */
    private void finish(EntityId cardId) {
        // A null cardId, as from cancel or back, leaves addedCard null; otherwise the wallet's
        // card map is read by id.
        addedCard = cardId == null ? null : (PaymentCard) actor.getWallet().getCards().get(cardId);
        close();
    }

    /**
     * "4111111111111111" gives "4111 1111 1111 1111".
     */
    static String formatNumber(String digits) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before each fourth digit after the first, so 19 digits give groups of
            // 4, 4, 4, 4 and 3.
            if (i > 0 && i % 4 == 0) {
                text.append(' ');
            }
            text.append(digits.charAt(i));
        }
        return text.toString();
    }

    /**
     * "12" gives "12", "123" gives "12/3" and "1231" gives "12/31".
     */
    static String formatExpiry(String digits) {
        return digits.length() <= 2 ? digits : digits.substring(0, 2) + "/" + digits.substring(2);
    }
}

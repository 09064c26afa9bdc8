package unnamed;

import java.util.Calendar;

/**
 * The processor of the card form (AddCreditCardActivity). It keeps what is typed, formats the
 * number as groups of four and the expiry as MM/YY, enables Add once the form is complete, and
 * registers the card through the server, which plays the card processor. The result ends with
 * the new card's id once the card is added, or with null when the form is skipped or left.
 */
public class AddCreditCardController implements ProcessorCallback {

    private static final int MAX_NUMBER_LENGTH = 19;
    private static final int MIN_NUMBER_LENGTH = 12;

    private final PassengerState actor;
    private final boolean canSkip;
    private final boolean canClose;
    private final SettableMaybe<CardId> result = new SettableMaybe<>(false);
    private AddCreditCardView view;
    private Maybe<RegisterCardReply> request;

    private String number = "";
    private String expiry = "";
    private String cvv = "";
    private String holderName;
    private String postalCode;
    private String address;
    private String zip;

    /**
     * @param canSkip  whether the form offers to skip adding a card
     * @param canClose whether the form was opened over a flow, so that it closes rather than goes
     *                 back
     */
    public AddCreditCardController(PassengerState actor, boolean canSkip, boolean canClose) {
        this.actor = actor;
        this.canSkip = canSkip;
        this.canClose = canClose;
    }

    /**
     * Ends with the added card's id, or null when no card was added.
     */
    public Maybe<CardId> getResult() {
        return result;
    }

    @Override
    public void attachView(Object view) {
        this.view = (AddCreditCardView) view;
        if (result.isDone()) {
            close();
            return;
        }
        this.view.onStateChanged(canClose);
        this.view.setSkipVisible(canSkip);
        this.view.setCardNumber(formatNumber(number));
        this.view.setExpireDate(formatExpiry(expiry));
        this.view.setCvv(cvv);
        this.view.setRegion(null, false, false, null);
        this.view.setPostalCode(postalCode, true, null);
        this.view.setCardHolderName(holderName, true);
        this.view.setCardHolderEmail(address, false);
        this.view.setCardHolderDni(zip, false);
        this.view.showMessage(null, false);
        updateLoading();
        if (number.isEmpty()) {
            this.view.focusCardNumber();
        }
    }

    @Override
    public void detachView(Object view) {
        if (this.view != null) {
            this.view.setLoading(false);
        }
        this.view = null;
    }

    public void onCardNumberChanged(String digits) {
        number = digits.length() > MAX_NUMBER_LENGTH ? digits.substring(0, MAX_NUMBER_LENGTH) : digits;
        if (view != null) {
            view.setCardNumber(formatNumber(number));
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
        if (view != null) {
            String formatted = formatExpiry(expiry);
            if (!formatted.equals(text)) {
                view.setExpireDate(formatted);
            }
            updateForm();
        }
    }

    public void onCvcChanged(String text) {
        String digits = StringNormalizer.normalize(text);
        cvv = digits.length() > 4 ? digits.substring(0, 4) : digits;
        if (view != null) {
            if (!cvv.equals(text)) {
                view.setCvv(cvv);
            }
            updateForm();
        }
    }

    public void onPostalCodeChanged(String text) {
        postalCode = StringUtils.trimToNull(text);
    }

    public void onAddressChanged(String text) {
        address = StringUtils.trimToNull(text);
    }

    public void onZipChanged(String text) {
        zip = StringUtils.trimToNull(text);
    }

    /**
     * The user cancelled the progress dialog: the registration is no longer awaited.
     */
    public void onCallback() {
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
        onCallback();
        finish(null);
    }

    /**
     * Sends the card to the server. A refused part of the form is shown and focused.
     */
    public void onSubmitClicked() {
        if (request != null || !isComplete()) {
            return;
        }
        int month = Integer.parseInt(expiry.substring(0, 2));
        int year = Calendar.getInstance().get(Calendar.YEAR) / 100 * 100 + Integer.parseInt(expiry.substring(2));
        final Maybe<RegisterCardReply> sent = actor.request(
                new RegisterCardMessage(number, month, year, cvv, holderName, postalCode));
        request = sent;
        updateLoading();
        sent.addListener(reply -> {
            if (request != sent) {
                return;
            }
            request = null;
            updateLoading();
            if (!reply.isSuccess()) {
                if (view != null) {
                    view.showMessage(reply.getError() == null ? null : reply.getError().getMessage(), false);
                }
            } else if (reply.getResult().error != null) {
                if (view != null) {
                    view.showValidationError(reply.getResult().error);
                }
            } else {
                finish(new CardId(reply.getResult().cardId));
            }
        });
    }

    private boolean isComplete() {
        return number.length() >= MIN_NUMBER_LENGTH && expiry.length() == 4 && cvv.length() >= 3;
    }

    private void updateLoading() {
        if (view != null) {
            boolean loading = request != null;
            view.setLoading(loading);
            view.setFieldsEnabled(loading);
            updateForm();
        }
    }

    private void updateForm() {
        view.setAddButtonEnabled(request == null && isComplete());
    }

    private void finish(CardId cardId) {
        if (!result.isDone()) {
            result.complete(cardId);
        }
        close();
    }

    private void close() {
        if (view != null) {
            view.finishWithTransition(true, canClose ? Transition.TO_BOTTOM : Transition.DEFAULT_SYSTEM);
        }
    }

    /**
     * "4111111111111111" gives "4111 1111 1111 1111".
     */
    static String formatNumber(String digits) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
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

/*
 * Handles promo-code entry. The trimmed code, the busy flag, the error text and the close-button
 * style are kept as fields. Each is pushed to the view when it changes and again on view attach,
 * so a view attached later gets the current state. Activate sends the code to the model's
 * joinReferral. Success opens the join-status page and closes this page once that one completes; a
 * failing status is shown as an error message.
 */
package unnamed;

public class PromoCodePresenter extends BasePresenter<EnterPromoCodeView> implements EnterPromoCodePresenter {

    /**
     * Stays null until a code that is not blank is entered.
     */
    private String promoCode;
    private boolean working;
    private String error;
    private boolean showCloseButtonAsCross;

    /**
     * Being protected, it is built through subclasses, as PromotionsListPresenter does.
     */
    protected PromoCodePresenter(PresenterContext context) {
        super(context);
    }

    /**
     * May be called before the view attaches; the stored value is applied on attach.
     */
    public void setShowCloseButtonAsCross(boolean showCloseButtonAsCross) {
        this.showCloseButtonAsCross = showCloseButtonAsCross;
        updateCloseButton();
    }

    @Override
    public void onPromoCodeChanged(String code) {
        logEvent(true, "promoCodeChanged", code);
        // A null code makes Activate do nothing, so only a non-null result of trimToNull counts
        // as a code.
        promoCode = StringUtils.trimToNull(code);
    }

    @Override
    public void onActivateClicked() {
        logEvent(true, "activateClicked");
        if (promoCode != null) {
            // Clears any earlier error before the request starts.
            setError(null);
            Maybe<JoinReferralResult> joinOperation = ((DataModel) getModel()).joinReferral(promoCode);
            // The busy state is set after the request starts and is cleared first in the callback,
            // whatever the result.
            setWorking(true);
            joinOperation.addListener(operation -> {
                setWorking(false);
                JoinReferralResult result = (JoinReferralResult) operation.getResult();
                // A null result leaves the page unchanged, with no error shown.
                if (result != null) {
                    JoinReferralStatus status = result.status;
                    switch (status) {
                        case SUCCEEDED:
                            {
                                Maybe<JoinReferralStatusPagePresenter> statusPage = showStatusPage();
                                if (statusPage != null) {
                                    // This page closes when the status page completes, however
                                    // that page is left.
                                    statusPage.addListener(page -> close());
                                }
                                break;
                            }
                        default:
                            // Every status other than success goes to showJoinError.
                            showJoinError(status);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onBackClicked() {
        logEvent(true, "backClicked");
        close();
    }

    @Override
    protected void onViewAttached(EnterPromoCodeView view) {
        super.onViewAttached(view);
        // Replays all four stored values so that a newly attached view matches the current state.
        updateCloseButton();
        updatePromoCode();
        updateWorking();
        updateError();
    }

    private void showJoinError(JoinReferralStatus status) {
        BookingStrings strings = ((DataModel) getModel()).getLocalizationManager().getBookingStrings(null);
        String message;
        switch (status) {
            case INVALID:
                message = strings.promoCodeInvalid();
                break;
            case VALID_ALREADY_JOINED:
                message = strings.promoCodeAlreadyUsed();
                break;
            case VALID_EXPIRED:
                message = strings.promoCodeExpired();
                break;
            case VALID_LIMIT_REACHED:
                message = strings.promoCodeLimitReached();
                break;
            default:
                message = status.toString();
                // Unknown statuses show the raw status text and are also logged as errors.
                logger.error("Unhandled join referral error; errorStatus = " + status);
                break;
        }
        setError(message);
    }

    private void updatePromoCode() {
        // With no view, each update is skipped; the field keeps the value until onViewAttached
        // pushes it.
        if (getView() != null) {
            logViewCall("setPromoCode", promoCode);
            getView().setPromoCode(promoCode);
        }
    }

    private void setError(String error) {
        this.error = error;
        updateError();
    }

    private void updateError() {
        if (getView() != null) {
            logViewCall("setError", error);
            getView().setError(error);
        }
    }

    private void setWorking(boolean working) {
        this.working = working;
        updateWorking();
    }

    private void updateWorking() {
        if (getView() != null) {
            logViewCall("setWorking", working);
            getView().setWorking(working);
        }
    }

    private void updateCloseButton() {
        if (getView() != null) {
            logViewCall("showCloseButtonAsCross", showCloseButtonAsCross);
            getView().showCloseButtonAsCross(showCloseButtonAsCross);
        }
    }

    /**
     * The status page opens with the default transition, and its getTransition is overridden to
     * always return NO_TRANSITION, whichever button closed it.
     */
    final Maybe<JoinReferralStatusPagePresenter> showStatusPage() {
        return openPage(new PageFactory<JoinReferralStatusPagePresenter>() {
            @Override
            public JoinReferralStatusPagePresenter create() {
                return new JoinReferralStatusPagePresenter(getContext()) {
                    @Override
                    public Transition getTransition() {
                        return PageView.NO_TRANSITION;
                    }
                };
            }

            @Override
            public void show(int pageId) {
                logNavigation("showJoinReferralStatusPage", pageId, PageView.DEFAULT_TRANSITION);
                ((AppNavigator) getNavigator()).showJoinReferralStatusPage(pageId, PageView.DEFAULT_TRANSITION);
            }
        });
    }
}

/*
 * Extends the profile processor for sign-up steps: it always opens as not closeable, with the
 * flow's current account, and adds a count of pending results that blocks Next and keeps the view
 * busy. Subclasses show their fields in renderView, override onContinue to check input and call
 * completeStep, and hand asynchronous work to awaitAll.
 */
package unnamed;

import java.util.Arrays;

/**
 * A step of the sign-up on the profile screen: the profile with the step's own fields. Next runs
 * onContinue, which by default completes the step; completing it saves the profile and goes on.
 * A step that cannot complete tells the user its input is not valid and stays.
 *
 * @param <V> the step's view
 */
public abstract class ProfileStepPresenter<V extends ProfileView> extends ProfileProcessor<V> {

    private final TagLogger logger = LoggerFactory.getLogger(this);
    /**
     * Number of results passed to awaitAll that have not ended yet; Next is ignored while it is
     * above zero.
     */
    private int awaited;

    /**
     * The step sits on the screen's one Next button, so the kinds of its buttons, its skipping and
     * its questions are the screen's own.
     */
    protected ProfileStepPresenter(SignInFlow stepPage, QuestionHandler questionHandler, boolean validateOnContinue,
            boolean validateOnSkip, boolean skipVisible, boolean updateServerOnChange, StepButtonType continueType,
            StepButtonType skipType) {
        super(stepPage, stepPage.getAccount(), false);
    }

    /**
     * The actor, which is the passenger's configuration.
     */
    public Object getModel() {
        return flow.getContainer().getActor();
    }

    @Override
    protected void onAttached() {
        super.onAttached();
        renderView(view);
        // Shows busy again after super.onAttached, whose own setLoading reflects only the profile
        // save and not pending results.
        if (awaited > 0) {
            view.setLoading(true);
        }
    }

    /**
     * Shows the step's own fields.
     */
    protected void renderView(V view) {
    }

    @Override
    public void onNext() {
        if (awaited == 0) {
            onContinue();
        }
    }

    protected void onContinue() {
        completeStep(true);
    }

    /**
     * True runs the profile save in ProfileProcessor.onNext; false shows the invalidCode toast and
     * leaves the step where it is.
     */
    protected void completeStep(boolean completed) {
        if (completed) {
            super.onNext();
        } else {
            toast(messages().invalidCode());
        }
    }

    /**
     * Shows the screen busy until each of the results has ended.
     */
    protected void awaitAll(Maybe<?>... results) {
        // The count rises before each listener is added, so a listener that runs at once for an
        // already ended result brings it straight back down. Two pending results give 2: the
        // screen turns busy after the loop and idle when the second ends.
        for (Maybe<?> result : results) {
            awaited++;
            result.addListener(ended -> {
                awaited--;
                if (awaited == 0 && view != null) {
                    view.setLoading(false);
                }
            });
        }
        if (awaited > 0 && view != null) {
            view.setLoading(true);
        }
    }

    /**
     * The message is built only when debug logging is on; userAction adds a prefix, giving for
     * example user: phone(123).
     */
    protected void logUserInput(boolean userAction, String name, String value) {
        if (logger.isDebugEnabled()) {
            logger.debug((userAction ? "user: " : "") + name + "(" + value + ")");
        }
    }

    protected void logViewCall(String method, Object... args) {
        if (logger.isDebugEnabled()) {
            logger.debug("view." + method + Arrays.toString(args));
        }
    }
}

/*
 * Lets the passenger pick a tip for a running order from the fixed TIPS ladder and send it to the
 * server. The constructor preselects the entry matching the order's current tip, and bindView
 * shows the ladder with that selection and the default flag. The selected and atDefault fields are
 * changed by the view callbacks. onSetTipsClicked reads both, sends the change, and on success
 * stores the default tip if asked, then closes the page.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Tipping the driver of a running order: the passenger picks a tip, as a share of the fare, and
 * may keep it as the default tip of new orders. Setting it asks the server; the page closes once
 * the server has it.
 */
public class TipsPage extends OrderPagePresenter {

    /**
     * Where the default tip of new orders is kept, as a fraction of the fare.
     */
    public static final String DEFAULT_TIP_KEY = "PASSENGER_TIPS_DEFAULT_VALUE_KEY";

    /**
     * The tips offered, as fractions of the fare.
     */
    static final double[] TIPS = {0, 0.05, 0.1, 0.15, 0.2, 0.25};

    /**
     * Index into TIPS; it stays 0 (no tip) when the order's tip matches no entry.
     */
    private int selected;
    private boolean atDefault;

    public TipsPage(PresenterContext<?, ?> context, Order order) {
        super(context, order);
        double tip = order.getTipPercent();
        for (int i = 0; i < TIPS.length; i++) {
            // Compares with a tolerance because tips are doubles, so 0.1 read back as 0.10000001
            // still selects index 2; entries are 0.05 apart, so at most one matches.
            if (Math.abs(TIPS[i] - tip) < 0.001) {
                selected = i;
            }
        }
    }

    @Override
    public Transition getTransition() {
        return Transition.TO_BOTTOM;
    }

    public void onTipSelected(int index) {
        logEvent(true, "tipSelected", index);
        selected = index;
    }

    public void onSetAtDefaultChanged(boolean atDefault) {
        logEvent(true, "setAtDefaultChanged", atDefault);
        this.atDefault = atDefault;
    }

    /**
     * Sets the picked tip on the order.
     */
    public void onSetTipsClicked() {
        logEvent(true, "setTipsClicked", TIPS[selected]);
        // Captured before the request so a later selection change cannot alter what is stored as
        // the default.
        final double tip = TIPS[selected];
        Maybe<BooleanResult> request = getModel().getOrderStore().changeTip(getOrder(), tip);
        trackRequest(request);
        request.addListener(result -> {
            // A reply counts only when the request succeeded and the server's boolean is true; a
            // false value is handled as a failure.
            if (result.isSuccess() && result.getResult().value) {
                if (atDefault) {
                    // Stored as the double's string form, such as "0.15" for index 3, and only
                    // after the server accepted the tip.
                    getComponents().getPreferences().put(DEFAULT_TIP_KEY, String.valueOf(tip));
                }
                closePage();
            } else if (!result.isCancelled()) {
                // A cancelled request ends silently; any other failure or a false reply shows the
                // dialog and leaves the page open.
                showMessageDialog("tipsChangeFailedDialog", null, getOrderMessages().tipsChangeFailed());
            }
        });
    }

    @Override
    protected void bindView(OrderPageView view) {
        super.bindView(view);
        TipsView tipsView = (TipsView) view;
        BookingStrings strings = getOrderMessages();
        List<String> tips = new ArrayList<>();
        for (double tip : TIPS) {
            // Each label comes from the fraction, so index 1 (0.05) is passed to
            // PercentFormatter.formatPercent before tipsText.
            tips.add(strings.tipsText(PercentFormatter.formatPercent(tip)));
        }
        tipsView.setTitle(strings.addTips());
        tipsView.setTips(tips, selected);
        tipsView.setAtDefault(atDefault);
    }

    /**
     * The live order's page tells why the order ended; this one just closes.
     */
    @Override
    protected void onOrderClosed(String title, String message) {
        closePage();
    }
}

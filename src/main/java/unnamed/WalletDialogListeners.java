/*
 * Adapts the wallet activity to ActionListener, so that a WaitingDialog's cancel reaches the
 * activity's static notifyProgressDialogEvent.
 */
package unnamed;

import com.lanviren.taxi.passenger.presentation.wallet.PassengerWalletActivity;

/**
 * Passes the wallet's progress dialog being cancelled to the presenter.
 */
public final class WalletDialogListeners implements ActionListener {

    private final PassengerWalletActivity activity;

    /**
     * The constructor is private; instances come only from create, which returns them as
     * ActionListener.
     */
    private WalletDialogListeners(PassengerWalletActivity activity) {
        this.activity = activity;
    }

    public static ActionListener create(PassengerWalletActivity activity) {
        return new WalletDialogListeners(activity);
    }

    @Override
    public void onAction() {
        PassengerWalletActivity.notifyProgressDialogEvent(activity);
    }
}

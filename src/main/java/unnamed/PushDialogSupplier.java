/*
 * Builds the push-notification dialog from the item the bound view supplies. When the item is
 * enabled it offers settings and later, with later as the default; otherwise it offers only OK.
 * The item receives the title, message and buttons and is returned as the dialog model, so a view
 * must be bound when this runs.
 */
package unnamed;

import java.util.ArrayList;

final class PushDialogSupplier implements DialogProvider {
	private final OrderStatusPresenter owner;

	private PushDialogSupplier(OrderStatusPresenter owner) {
		this.owner = owner;
	}

	public static DialogProvider create(OrderStatusPresenter presenter) {
		return new PushDialogSupplier(presenter);
	}

	@Override
	public DialogModel createDialog() {
		this.owner.logViewCall("getTurnOnPushNotificationDialog");
		ToggleableItem dialog = ((OrderStatusView) this.owner.getView()).getPushNotificationsDialog();
		ArrayList buttons;
		DialogButton defaultButton;
		if (dialog.isEnabled()) {
			buttons = ListFactory.of(new DialogButton[]{this.owner.settingsButton, this.owner.laterButton});
			defaultButton = this.owner.laterButton;
		} else {
			buttons = ListFactory.of(new DialogButton[]{this.owner.okButton});
			defaultButton = this.owner.okButton;
		}

		AppMessages messages = this.owner.getMessages();
		dialog.setTitle(messages.wantTripNotifications());
		dialog.setMessage(messages.enableNotificationsHint());
		dialog.setButtons(buttons);
		dialog.setDefaultButton(defaultButton);
		return dialog;
	}
}

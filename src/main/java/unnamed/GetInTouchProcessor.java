/*
 * Reads the support phone and e-mail from the sign-in flow's account once, at construction, and
 * lists them as two rows when attached. Row 0 opens the dialler. Any other row tries a mailto
 * intent and asks the view for the e-mail setup prompt when no app takes it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;

/**
 * The "get in touch" screen's processor: it calls the service or writes it an e-mail, with the
 * contacts the server gave at sign-in.
 */
public class GetInTouchProcessor extends ScreenProcessor<GetInTouchView> implements GetInTouchCallback {

    private final String phone;
    private final String email;

    public GetInTouchProcessor(SignInFlow flow) {
        super(flow);
        AuthMessages.AuthReply account = flow.getAccount();
        phone = account == null ? null : account.supportPhone;
        email = account == null ? null : account.supportEmail;
    }

    @Override
    protected void show(ScreenNavigator navigator, int id, Transition transition) {
        navigator.showGetInTouch(id, transition);
    }

    @Override
    protected void onAttached() {
        view.showMessage(messages().getInTouch());
        view.showItems(Arrays.asList(messages().callUsNumber(phone), messages().emailUs()));
    }

    @Override
    public void onItemClicked(int index) {
        // Index 0 is the phone row because onAttached lists it first; reordering those rows means
        // changing this check too.
        if (index == 0) {
            view.startIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } else if (!view.startIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)))) {
            view.showSetupEmail();
        }
    }

    @Override
    public void onBack() {
        finish();
    }
}

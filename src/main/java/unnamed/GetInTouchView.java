/*
 * The processor's only way to reach the screen: it sets the message and the row texts, whose order
 * gives the click indexes, starts intents and asks for the e-mail setup prompt.
 */
package unnamed;

import android.content.Intent;

import java.util.List;

/**
 * The "get in touch" screen, as its processor sees it: a message and the ways to reach the
 * service, one a row.
 */
public interface GetInTouchView {

    void showMessage(String message);

    void showItems(List<String> items);

    /**
     * Opens the app that handles the intent, for instance the dialler.
     *
     * @return false when no app can
     */
    boolean startIntent(Intent intent);

    /**
     * Tells the user that no e-mail account is set up, with a way to set one up.
     */
    void showSetupEmail();
}

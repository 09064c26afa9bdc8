/*
 * Drawing calls the status processor makes, and repeats on every render, plus a toast and the
 * location services dialog that the screen creates.
 */
package unnamed;

import java.util.List;

/**
 * The sign-in status screen, as its processor sees it: what the app is doing or what went wrong,
 * and what the user can do about it.
 */
public interface SignInStatusView {

    /**
     * Replaces the row of buttons; the last one is the main one.
     */
    void showButtons(List<ButtonType> buttons);

    /**
     * A null title or message hides it.
     */
    void showErrorMessage(String title, String message);

    void showProgress(boolean show);

    /**
     * A null message hides the line.
     */
    void showReconnectText(String message);

    /**
     * Called with true only while the new-version offer shows.
     */
    void setSwitchVisible(boolean visible);

    /**
     * Shows whether the server is a demo or the real one; null hides it.
     */
    void showImage(ImageMode mode);

    void showToast(String message);

    /**
     * @return a dialog of the screen that asks to turn location services on
     */
    LocationServicesView createLocationServicesView();
}

/*
 * The dialog is filled with a title, a message and destination buttons; the callback set on it
 * hears the user's choice, and getServiceName feeds the texts.
 */
package unnamed;

import java.util.List;

/**
 * The dialog that tells the user only a partner's service runs at the pickup.
 */
public interface ThirdPartyServiceDialog extends Result {

    /**
     * @return the name of the app's own service
     */
    String getServiceName();

    void setTitle(String title);

    void setMessage(String message);

    void setButtons(List<Destination> buttons);

    void setCallback(DialogListener listener);
}

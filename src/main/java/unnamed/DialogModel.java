/*
 * Describes a dialog's content and its buttons through paired getters and setters. The default
 * button is one of the same DialogButton objects, and the button pressed is told by identity.
 */
package unnamed;

import java.util.List;

/**
 * A dialog as a presenter describes it: its type, title, message, buttons and the button that
 * stands for dismissing it. The screen shows it and reports the button clicked.
 */
public interface DialogModel {

    DialogType getType();

    String getTitle();

    void setTitle(String title);

    String getMessage();

    void setMessage(String message);

    List<DialogButton> getButtons();

    void setButtons(List<DialogButton> buttons);

    DialogButton getDefaultButton();

    /**
     * Pass one of the objects from getButtons, since a button is told apart by identity and not by
     * its label.
     */
    void setDefaultButton(DialogButton button);
}

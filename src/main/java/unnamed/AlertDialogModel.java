/*
 * Stores a dialog's type, title, message, buttons and default button. The type is fixed, while the
 * other four can be replaced through the setters after construction.
 */
package unnamed;

import java.util.List;

/**
 * A dialog model that only holds what it is given.
 */
public class AlertDialogModel implements DialogModel {

    private final DialogType type;
    private String title;
    private String message;
    /**
     * The list given is stored by reference, so later changes the caller makes to that list show
     * through getButtons.
     */
    private List<DialogButton> buttons;
    private DialogButton defaultButton;

    /**
     * Any argument may be null; nothing here checks them or relates the default button to the
     * list.
     */
    public AlertDialogModel(DialogType type, String title, String message, List<DialogButton> buttons,
            DialogButton defaultButton) {
        this.type = type;
        this.title = title;
        this.message = message;
        this.buttons = buttons;
        this.defaultButton = defaultButton;
    }

    @Override
    public DialogType getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public List<DialogButton> getButtons() {
        return buttons;
    }

    @Override
    public void setButtons(List<DialogButton> buttons) {
        this.buttons = buttons;
    }

    @Override
    public DialogButton getDefaultButton() {
        return defaultButton;
    }

    @Override
    public void setDefaultButton(DialogButton button) {
        defaultButton = button;
    }
}

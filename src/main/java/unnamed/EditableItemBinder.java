/*
 * Binds an editable payment item to its view: after the base binding it copies the item's four
 * text fields and its formatted raw value onto the view.
 */
package unnamed;

public class EditableItemBinder extends ItemBinder<EditableView> {

    @Override
    public void bind(EditableView view, PaymentItem item, boolean showDividerHint, ListMode scene, AppMessages messages) {
        super.bind(view, item, showDividerHint, scene, messages);

        // The cast throws ClassCastException if the item is not an EditableItem.
        EditableItem editableItem = (EditableItem) item;
        view.setPrimaryText(
                editableItem.getPrimaryText()
        );
        view.setSecondaryText(
                editableItem.getSecondaryText()
        );
        view.setDetailText(
                editableItem.getDetailText()
        );
        view.setNoteText(
                editableItem.getNoteText()
        );
        view.setFormattedValue(
                Formats.format(editableItem.getRawValue())
        );
    }

    public void bindEdit(EditableView view, PaymentItem item) {
        // Edit binding uses no divider hint, EDIT mode and no messages.
        bind(view, item, false, ListMode.EDIT, null);
    }
}

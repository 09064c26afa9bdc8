package unnamed;

public class EditableItemBinder extends ItemBinder<EditableView> {

    @Override
    public void bind(EditableView v, PaymentItem i, boolean b, ListMode s, AppMessages m) {
        // The item must be an EditableItem. The raw value is shown through Formats.format.
        super.bind(v, i, b, s, m);

        EditableItem item = (EditableItem) i;
        v.setPrimaryText(
                item.getPrimaryText()
        );
        v.setSecondaryText(
                item.getSecondaryText()
        );
        v.setDetailText(
                item.getDetailText()
        );
        v.setNoteText(
                item.getNoteText()
        );
        v.setFormattedValue(
                Formats.format(item.getRawValue())
        );
    }

    /**
     * Binds in EDIT mode with no divider hint and null messages.
     */
    public void bindEdit(EditableView v, PaymentItem i) {
        bind(v, i, false, ListMode.EDIT, null);
    }
}

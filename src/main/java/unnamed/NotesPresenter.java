/*
 * Shows the current notes with a localized hint. On done it trims the text and stores it in the
 * shared ModelValue, then finishes with true. Back finishes with false and leaves the notes
 * unchanged.
 */
package unnamed;

/**
 * The page of the booking's notes for the driver: it shows the notes written and keeps what the
 * user writes; blank notes are none.
 */
public class NotesPresenter extends StepPresenter<NotesView> implements NotesCallback {

    private final ModelValue<OptionalValue<String>> notes;

    public NotesPresenter(PresenterContext<?, ?> context, ModelValue<OptionalValue<String>> notes) {
        super(context);
        this.notes = notes;
    }

    @Override
    protected void onViewAttached(NotesView view) {
        String hint = ((PassengerState) getContext().getContainer().getActor()).getLocalizationManager()
                .getBookingStrings(null).driverNote();
        // No notes shows as an empty field.
        view.setNotes(notes.get().orElse(""), hint);
    }

    @Override
    public void onDoneClicked(String text) {
        // A null text counts as blank. "  hi " is stored as "hi", and "   " is stored as no notes.
        String trimmed = text == null ? "" : text.trim();
        notes.accept(trimmed.isEmpty() ? OptionalValue.<String>empty() : OptionalValue.of(trimmed));
        // Runs after the notes are stored, so whoever handles the finish already reads the new
        // value.
        onFinished(true);
    }

    @Override
    public void onBackClicked() {
        onFinished(false);
    }
}

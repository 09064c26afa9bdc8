/*
 * Builds a NotesPresenter on the confirm presenter's context and its order model's notes value, so
 * the notes page writes into that model, and asks the navigator to show its screen.
 */
package unnamed;

/**
 * Opens, from the confirm page, the page of the notes for the driver.
 */
class NotesRequest implements PageFactory<NotesPresenter> {

    private final CreateOrderPresenter presenter;

    NotesRequest(CreateOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public NotesPresenter create() {
        return new NotesPresenter(presenter.getContext(), presenter.orderModel.getNotes());
    }

    @Override
    public void show(int pageId) {
        ((PassengerNavigator) presenter.getNavigator()).showNotesPage(pageId, Transitions.SHOW);
    }
}

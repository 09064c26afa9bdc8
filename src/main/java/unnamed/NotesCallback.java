/*
 * Calls from the notes screen: done with the text written, or back.
 */
package unnamed;

/**
 * What the notes page tells its presenter.
 */
public interface NotesCallback extends ViewPresenter<NotesView> {

    void onDoneClicked(String notes);

    void onBackClicked();
}

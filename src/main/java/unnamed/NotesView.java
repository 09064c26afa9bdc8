/*
 * The screen that shows the notes for the driver.
 */
package unnamed;

/**
 * The page of the notes for the driver.
 */
public interface NotesView {

    void setNotes(String notes, String hint);
}

/*
 * Two user events: a row chosen by its index, and back.
 */
package unnamed;

/**
 * The "get in touch" screen's processor.
 */
public interface GetInTouchCallback {

    void onItemClicked(int index);

    void onBack();
}

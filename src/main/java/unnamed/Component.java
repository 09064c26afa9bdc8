/*
 * A named dialog part that carries only its title, set once at construction and returned unchanged
 * through Item's getTitle.
 */
package unnamed;

/**
 * A part of a dialog the passenger acts on: a field to type in, or a button. The screen tells
 * its presenter which one the passenger used.
 */
public class Component implements Item {

    private final String title;

    public Component(String title) {
        this.title = title;
    }

    /**
     * The hint of a field, the label of a button.
     */
    @Override
    public String getTitle() {
        return title;
    }
}

/*
 * A view control made of two text controls, a title and a text.
 */
package unnamed;

/**
 * A widget with a title line and a text line.
 */
public interface TwoLinesControl extends ViewControl {

    TextControl getTitle();

    TextControl getText();
}

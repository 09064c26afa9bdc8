package unnamed;

/**
 * A text view as a control.
 */
public interface TextControl extends ViewControl {
}

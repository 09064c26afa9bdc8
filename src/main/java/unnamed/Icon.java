/*
 * Wraps one drawable id, fixed at construction.
 */
package unnamed;

/**
 * An icon shown on a tariff card: a drawable resource.
 */
public class Icon {

    public final int resId;

    public Icon(int resId) {
        this.resId = resId;
    }
}

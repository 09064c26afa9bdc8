package unnamed;

import android.graphics.RectF;

/**
 * Results are only -1 or 1, so a caller needs no exact-match case.
 */
public interface TextFitStrategy {

    /**
     * Lays out the text with the given size and returns -1 if it fits into the given bounds,
     * otherwise 1.
     */
    int fitText(int textSize, RectF textBounds);

}

/*
 * Keeps a paint for measuring, a width limit and line spacing, and exposes them only through
 * static getters that take the view. Spacing defaults to a multiplier of 1 and an extra of 0, and
 * the limit defaults to 0.
 */
package com.lanviren.taxi.android.presentation.widget;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * A text view that holds what its size fitter measures with: the paint, the width limit and the
 * line spacing.
 */
public class AutoResizeTextView extends TextView {

    private final TextPaint measurePaint = new TextPaint();
    private int widthLimit;
    private float spacingMult = 1f;
    private float spacingAdd;

    public AutoResizeTextView(Context context) {
        super(context);
    }

    public static TextPaint getTextPaint(AutoResizeTextView view) {
        return view.measurePaint;
    }

    public static int getWidthLimit(AutoResizeTextView view) {
        return view.widthLimit;
    }

    public static float getSpacingMult(AutoResizeTextView view) {
        return view.spacingMult;
    }

    public static float getSpacingAdd(AutoResizeTextView view) {
        return view.spacingAdd;
    }

    /**
     * Whether a line may break between the two characters: only after a space or a hyphen.
     */
    public boolean isValidWordWrap(char before, char after) {
        // The choice rests on before alone: "a b" and "a-b" may break after the space or hyphen,
        // "ab" may not.
        return before == ' ' || before == '-';
    }
}

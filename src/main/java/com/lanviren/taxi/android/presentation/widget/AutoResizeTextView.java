package com.lanviren.taxi.android.presentation.widget;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import unnamed.TextFitStrategy;
import unnamed.TextSizeFitter;

/**
 * A text view that shrinks its text, down to a minimum size, until it fits the view; the size
 * set on it is the largest it uses.
 */
public class AutoResizeTextView extends TextView {

    private static final int MIN_TEXT_SIZE_PX = 8;

    private final TextPaint measurePaint = new TextPaint();
    private final TextFitStrategy fitter = new TextSizeFitter(this);
    private final RectF available = new RectF();
    private float maxTextSize;
    private float spacingMult = 1f;
    private float spacingAdd;
    private int widthLimit;
    private boolean fitting;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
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
        return before == ' ' || before == '-';
    }

    @Override
    public void setTextSize(int unit, float size) {
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        fitText();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        spacingMult = mult;
        spacingAdd = add;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        fitText();
    }

    /**
     * Finds the largest size that fits by halving the range of sizes.
     */
    private void fitText() {
        if (fitting || measurePaint == null || fitter == null) {
            return;
        }
        widthLimit = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int heightLimit = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (widthLimit <= 0 || heightLimit <= 0) {
            return;
        }
        measurePaint.set(getPaint());
        available.set(0, 0, widthLimit, heightLimit);
        int low = MIN_TEXT_SIZE_PX;
        int high = (int) maxTextSize;
        int best = low;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            if (fitter.fitText(middle, available) < 0) {
                best = middle;
                low = middle + 1;
            } else {
                high = middle - 1;
            }
        }
        fitting = true;
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, best);
        fitting = false;
    }
}

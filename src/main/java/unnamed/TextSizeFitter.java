/*
 * Measures the view's text at a trial size and returns -1 if it fits the target bounds, or 1
 * otherwise. It sets the size on the view's text paint, measures a single line directly or lays
 * out several lines with StaticLayout, and records the extent in the reused textBounds before
 * comparing it with the target.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.method.TransformationMethod;

import com.lanviren.taxi.android.presentation.widget.AutoResizeTextView;

public class TextSizeFitter implements TextFitStrategy {

    final AutoResizeTextView textView;
    final RectF textBounds;

    public TextSizeFitter(AutoResizeTextView textView) {
        this.textView = textView;
        this.textBounds = new RectF();
    }

    @Override
    @TargetApi(16)
    public int fitText(int size, RectF targetBounds) {
        AutoResizeTextView.getTextPaint(textView).setTextSize(size);

        String text;
        TransformationMethod t = textView.getTransformationMethod();
        if (t != null) {
            final CharSequence transformed = t.getTransformation(textView.getText(), textView);
            text = transformed.toString();
        } else {
            text = textView.getText().toString();
        }

        boolean singleline = textView.getMaxLines() == 1;
        if (singleline) {
            // For a single line, the height is the font spacing and the width is the measured
            // text, so a result 120 wide by 20 high fails a 100 by 40 target.
            textBounds.bottom = AutoResizeTextView.getTextPaint(textView).getFontSpacing();
            textBounds.right = AutoResizeTextView.getTextPaint(textView).measureText(text);
        } else {
            final StaticLayout layout = new StaticLayout(text, AutoResizeTextView.getTextPaint(textView), AutoResizeTextView.getWidthLimit(textView), Layout.Alignment.ALIGN_NORMAL,
                    AutoResizeTextView.getSpacingMult(textView), AutoResizeTextView.getSpacingAdd(textView), true);

            // return early if we have more lines
            if (textView.getMaxLines() != -1 && layout.getLineCount() > textView.getMaxLines()) return 1;

            // Set bounds
            textBounds.bottom = layout.getHeight();

            // Check for ill-fitting line
            final int lineCount = layout.getLineCount();
            int maxWidth = -1;
            for (int i = 0; i < lineCount; i++) {
                final int lineEndText = layout.getLineEnd(i);

                // For each break before the last line, the characters on both sides must form a
                // valid wrap point; for a line ending at 5, that means the characters at 4 and 5.
                if (!((i >= lineCount - 1 || lineEndText <= 0)) && (!textView.isValidWordWrap(text.charAt(lineEndText - 1), text.charAt(lineEndText)))) {
                    return 1;
                }
                if (maxWidth < (layout.getLineRight(i) - layout.getLineLeft(i))) {
                    // Widths are truncated before subtracting, so left 0.4 and right 87.6 count as
                    // 87.
                    maxWidth = (int) layout.getLineRight(i) - (int) layout.getLineLeft(i);
                }
            }

            textBounds.right = maxWidth;
        }

        // Pins the top-left at 0,0, so the target must reach from the origin to cover the measured
        // width and height.
        textBounds.offsetTo(0, 0);

        if (targetBounds.contains(textBounds)) {
            return -1;
        }
        return 1;
    }

}

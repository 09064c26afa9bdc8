/*
 * Wraps a two-line widget: the base class finds the root view by id, then a title and a text view
 * are looked up inside it and exposed as TextControl.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class TwoLinesViewHolder<TView extends View> extends ViewWrapper<TView> implements TwoLinesControl {

    private TextWrapper<TextView> titleHolder;
    private TextWrapper<TextView> textHolder;

    public TwoLinesViewHolder(View view, int viewId) {
        super(view, viewId);
        // Runs after super so the root view field is already set.
        initViews();
    }

    @Override
    public TextControl getTitle() {
        return titleHolder;
    }

    @Override
    public TextControl getText() {
        return textHolder;
    }

    private void initViews() {
        titleHolder = new TextWrapper<>(view, ViewIds.two_lines_widget_title);
        textHolder = new TextWrapper<>(view, ViewIds.two_lines_widget_text);
    }
}

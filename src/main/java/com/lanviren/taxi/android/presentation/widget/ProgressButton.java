/*
 * Stacks a centered TextView and a small ProgressBar in a FrameLayout, and setLoading swaps which
 * one shows. The clickable state comes from two flags, the caller's enabled and loading, so ending
 * a load restores whatever setEnabled asked for.
 */
package com.lanviren.taxi.android.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;

/**
 * A button with its own spinner: while loading, the spinner replaces the text and the button
 * takes no clicks. Its text is the layout's android:text. Its text and background are drawn as the
 * other buttons', fainter while it takes no clicks.
 */
public class ProgressButton extends FrameLayout {

    private static final int[] ATTRS = { android.R.attr.text };

    private final TextView textView;
    private final ProgressBar progressBar;
    private boolean loading;
    private boolean enabled = true;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        // Defaults to the platform button style, giving the frame a button's look.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // Same text appearance as AppCompat buttons, set in code because the TextView is not
        // inflated.
        TextViewCompat.setTextAppearance(textView, android.support.v7.appcompat.R.style.TextAppearance_AppCompat_Widget_Button);
        // A color state list, so the background tint follows the enabled state that updateEnabled
        // sets.
        setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.progress_button_background));
        // Only android:text is read from the layout; index 0 is its place in ATTRS, and a missing
        // attribute leaves the text empty.
        TypedArray values = context.obtainStyledAttributes(attrs, ATTRS);
        textView.setText(values.getText(0));
        values.recycle();
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the text's space, so the button does not shrink while
        // the spinner shows.
        textView.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        updateEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stored apart from loading, so a later setLoading(false) brings this value back.
        this.enabled = enabled;
        updateEnabled();
    }

    private void updateEnabled() {
        // Example: setEnabled(true) then setLoading(true) gives false, and setLoading(false) gives
        // true again; after setEnabled(false) it stays false either way.
        super.setEnabled(enabled && !loading);
        textView.setEnabled(enabled && !loading);
    }
}

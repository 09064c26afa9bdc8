package com.lanviren.taxi.android.presentation.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

import unnamed.SwitchBackgroundChangeListener;

/**
 * A switch with one background while on and another while off; its listener hears which switch
 * changed.
 */
public class CustomSwitchWithBackground extends SwitchCompat {

    private Drawable checkedBackground;
    private Drawable uncheckedBackground;
    private SwitchBackgroundChangeListener listener;

    public CustomSwitchWithBackground(Context context) {
        super(context);
    }

    public CustomSwitchWithBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackgrounds(Drawable checked, Drawable unchecked) {
        checkedBackground = checked;
        uncheckedBackground = unchecked;
        setBackground(isChecked() ? checked : unchecked);
    }

    public void setOnSwitchChangeListener(SwitchBackgroundChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (checkedBackground != null || uncheckedBackground != null) {
            setBackground(checked ? checkedBackground : uncheckedBackground);
        }
        if (changed && listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }
}

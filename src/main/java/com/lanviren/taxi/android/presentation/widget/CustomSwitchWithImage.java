package com.lanviren.taxi.android.presentation.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

import unnamed.SwitchImageChangeListener;

/**
 * A switch with an image before its text, one while on and another while off; its listener hears
 * which switch changed.
 */
public class CustomSwitchWithImage extends SwitchCompat {

    private int checkedImage;
    private int uncheckedImage;
    private SwitchImageChangeListener listener;

    public CustomSwitchWithImage(Context context) {
        super(context);
    }

    public CustomSwitchWithImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param checked   the drawable shown while on, or 0 for none
     * @param unchecked the drawable shown while off, or 0 for none
     */
    public void setImages(int checked, int unchecked) {
        checkedImage = checked;
        uncheckedImage = unchecked;
        setCompoundDrawablesWithIntrinsicBounds(isChecked() ? checked : unchecked, 0, 0, 0);
    }

    public void setOnSwitchChangeListener(SwitchImageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (checkedImage != 0 || uncheckedImage != 0) {
            setCompoundDrawablesWithIntrinsicBounds(checked ? checkedImage : uncheckedImage, 0, 0, 0);
        }
        if (changed && listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }
}

/*
 * A SwitchCompat subclass with only the context constructor and no behavior of its own.
 */
package com.lanviren.taxi.android.presentation.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;

/**
 * A plain switch, where the screens name one with an image before its text.
 */
public class CustomSwitchWithImage extends SwitchCompat {

    public CustomSwitchWithImage(Context context) {
        super(context);
    }
}

/*
 * A SwitchCompat subclass with only the context constructor, adding no behavior of its own.
 */
package com.lanviren.taxi.android.presentation.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;

/**
 * A plain switch, where the screens name one with a background per state.
 */
public class CustomSwitchWithBackground extends SwitchCompat {

    public CustomSwitchWithBackground(Context context) {
        super(context);
    }
}

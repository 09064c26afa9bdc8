package com.lanviren.taxi.android.presentation.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;

/**
 * A switch with one background while on and another while off; its listener hears which switch
 * changed.
 */
public class CustomSwitchWithBackground extends SwitchCompat {

    public CustomSwitchWithBackground(Context context) {
        super(context);
    }
}

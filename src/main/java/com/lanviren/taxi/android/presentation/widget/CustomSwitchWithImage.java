package com.lanviren.taxi.android.presentation.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;

/**
 * A switch with an image before its text; its listener hears which switch changed.
 */
public class CustomSwitchWithImage extends SwitchCompat {

    public CustomSwitchWithImage(Context context) {
        super(context);
    }
}

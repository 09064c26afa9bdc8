package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the tests and the host here: a marker image, which simply holds its bitmap.
 */
public final class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the tests and the host here: makes marker images without the Maps service.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Works before the map is initialized, where Play services throws.
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}

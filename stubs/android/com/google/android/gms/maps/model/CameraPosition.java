package com.google.android.gms.maps.model;

/**
 * Stand-in for the tests and the host here: where the camera looks, and its zoom level.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    /**
     * Has no tilt or bearing, unlike Play services' CameraPosition.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

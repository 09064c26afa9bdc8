package com.google.android.gms.maps.model;

/**
 * Stand-in for the tests and the host here: what a new marker shows.
 */
public final class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Ignores the anchor, which Play services' options keep.
     */
    public MarkerOptions anchor(float u, float v) {
        return this;
    }
}

package com.google.android.gms.maps.model;

/**
 * Stand-in for the tests and the host here: what a new line shows.
 */
public final class PolylineOptions {

    int color;

    /**
     * Drops the points; Play services keeps them.
     */
    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }
}

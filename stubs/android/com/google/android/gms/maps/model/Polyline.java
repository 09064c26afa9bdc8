package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for the tests and the host here: a line through points on the map, drawn nowhere.
 */
public final class Polyline {

    private final List<Polyline> owner;

    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
    }

    /**
     * Ignores the points, unlike Play services' Polyline.
     */
    public void setPoints(List<LatLng> points) {
    }

    public void remove() {
        owner.remove(this);
    }
}

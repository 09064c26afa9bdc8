package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for the tests and the host here: a marker on the map, drawn nowhere; it keeps what it
 * shows so that a test can read it.
 */
public final class Marker {

    private final List<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;

    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void remove() {
        owner.remove(this);
    }
}

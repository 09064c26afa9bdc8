package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for the tests and the host here: a circle on the map, in meters, drawn nowhere.
 */
public final class Circle {

    private final List<Circle> owner;
    private LatLng center;
    private double radius;

    public Circle(List<Circle> owner, CircleOptions options) {
        this.owner = owner;
        center = options.center;
        radius = options.radius;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    /**
     * Both colors are dropped; Play services' Circle keeps them and can return them.
     */
    public void setFillColor(int color) {
    }

    public void setStrokeColor(int color) {
    }

    public void remove() {
        owner.remove(this);
    }
}

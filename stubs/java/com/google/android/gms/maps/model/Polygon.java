// Stand-in for play-services-maps' Polygon (the served one is a handle on a shape drawn by the Play services
// runtime): only the members this app calls; it holds its points.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polygon {
    private final List<Object> shapes;
    private List<LatLng> points;

    public Polygon(List<Object> shapes, PolygonOptions options) {
        this.shapes = shapes;
        points = options.getPoints();
    }

    public void remove() {
        shapes.remove(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = points;
    }
}

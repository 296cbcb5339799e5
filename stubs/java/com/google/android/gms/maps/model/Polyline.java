// Stand-in for play-services-maps' Polyline (the served one is a handle on a line drawn by the Play services
// runtime): only the members this app calls; it holds its points and tag.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Object> shapes;
    private List<LatLng> points;
    private Object tag;

    public Polyline(List<Object> shapes, PolylineOptions options) {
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

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    // Nothing is drawn, so the line's look is not kept.
    public void setColor(int color) {
    }

    public void setWidth(float width) {
    }

    public void setStartCap(Cap cap) {
    }

    public void setEndCap(Cap cap) {
    }

    public void setGeodesic(boolean geodesic) {
    }
}

// Stand-in for play-services-maps' Marker (the served one is a handle on a marker drawn by the Play services
// runtime): only the members this app calls; it holds what its MarkerOptions and setters give it.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Object> shapes;
    private LatLng position;
    private String title;
    private boolean visible;
    private float alpha;
    private Object tag;

    public Marker(List<Object> shapes, MarkerOptions options) {
        this.shapes = shapes;
        position = options.getPosition();
        title = options.getTitle();
        visible = options.isVisible();
        alpha = options.getAlpha();
    }

    public void remove() {
        shapes.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    // Nothing is drawn, so the icon, anchor and rotation are not kept.
    public void setIcon(BitmapDescriptor icon) {
    }

    public void setAnchor(float anchorU, float anchorV) {
    }

    public void setRotation(float rotation) {
    }
}

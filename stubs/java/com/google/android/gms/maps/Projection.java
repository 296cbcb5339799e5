// Stand-in for play-services-maps' Projection (the served one talks to the Play services runtime): nothing is
// drawn, so every place is at the view's origin.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    Projection() {
    }

    public Point toScreenLocation(LatLng location) {
        return new Point(0, 0);
    }
}

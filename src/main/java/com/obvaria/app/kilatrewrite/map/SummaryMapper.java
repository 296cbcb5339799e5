/*
 * Keeps a map and a fallback position, both set once in the constructor. On request, it points the
 * map camera at that position by passing both to the shared moveToAndZoom helper with a fixed
 * zoom.
 */
package com.obvaria.app.kilatrewrite.map;

import com.obvaria.asphalt.map.MapExtentionsKt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class SummaryMapper {

    private final GoogleMap googleMap;
    private final LatLng defaultLocation;

    public SummaryMapper(final GoogleMap googleMap, final LatLng defaultLocation) {
        this.googleMap = googleMap;
        this.defaultLocation = defaultLocation;
    }

    public final GoogleMap getGoogleMap() {
        return this.googleMap;
    }

    public final LatLng getDefaultLocation() {
        return this.defaultLocation;
    }

    /**
     * Moves the camera to the default location and zooms in.
     */
    public final void setMapLocationAndZoom() {
        // The zoom of 16 is hard-coded, so callers cannot pick a different level.
        MapExtentionsKt.moveToAndZoom(googleMap, defaultLocation, 16.0f);
    }
}

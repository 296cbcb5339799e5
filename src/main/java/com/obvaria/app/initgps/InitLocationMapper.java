/*
 * Holds a Google map and a default location, both set once at construction, and forwards map
 * changes to MapExtentionsKt helpers, passing the stored map each time.
 */
package com.obvaria.app.initgps;

import android.app.Activity;
import android.content.Context;

import com.obvaria.asphalt.map.MapExtentionsKt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class InitLocationMapper {
    private final LatLng defaultLocation;
    private final GoogleMap googleMap;

    /**
     * Both arguments are checked for null and kept in final fields, so the getters never return
     * null.
     */
    public InitLocationMapper(GoogleMap googleMap, LatLng defaultLocation) {
        Intrinsics.checkParameterIsNotNull(googleMap, "googleMap");
        Intrinsics.checkParameterIsNotNull(defaultLocation, "defaultLocation");

        this.googleMap = googleMap;
        this.defaultLocation = defaultLocation;
    }

    public final LatLng getDefaultLocation() {
        return defaultLocation;
    }

    public final GoogleMap getGoogleMap() {
        return googleMap;
    }

    public final void disableBlueDot(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // The activity is passed on together with the map and must not be null.
        MapExtentionsKt.disableBlueDot(getGoogleMap(), activity);
    }

    /**
     * Disables interactions on the map.
     */
    public final void disableMapInteractions() {
        MapExtentionsKt.disableMapInteractions(getGoogleMap());
    }
}

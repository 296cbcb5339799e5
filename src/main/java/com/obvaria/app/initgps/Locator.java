/*
 * Holds a user position and its accuracy; both are seeded from the cached location at construction
 * and can then be replaced freely through the setters.
 */
package com.obvaria.app.initgps;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import app.core.LocationCache;
import kotlin.jvm.internal.Intrinsics;

public final class Locator {
    public Locator(LocationCache locationCache) {
        Intrinsics.checkParameterIsNotNull(locationCache, "locationCache");
        // When the cache holds no location, both the position and the accuracy start as null, so
        // callers must handle null before use.
        Location t = locationCache.getUserLocation().location;
        this.userLocation = (t != null) ? LocatorKt.toLatLng(t) : null;
        Location location = locationCache.getUserLocation().location;
        // Accuracy is read from the cache a second time and stored as a boxed Float, so that null
        // can mean unknown.
        this.userLocationAccuracy = location != null ? Float.valueOf(location.getAccuracy()) : null;
    }

    private LatLng userLocation;

    public final LatLng getUserLocation() {
        return this.userLocation;
    }

    public final void setUserLocation(LatLng latLng) {
        this.userLocation = latLng;
    }

    private Float userLocationAccuracy;

    public final Float getUserLocationAccuracy() {
        return this.userLocationAccuracy;
    }

    public final void setUserLocationAccuracy(Float accurracy) {
        this.userLocationAccuracy = accurracy;
    }
}

/*
 * Converts an Android Location into a map LatLng by copying latitude and longitude only; altitude,
 * accuracy and time are dropped.
 */
package com.obvaria.app.initgps;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class LocatorKt {
    public static final LatLng toLatLng(Location $this$toLatLng) {
        Intrinsics.checkParameterIsNotNull($this$toLatLng, "$this$toLatLng");
        return new LatLng($this$toLatLng.getLatitude(), $this$toLatLng.getLongitude());
    }
}

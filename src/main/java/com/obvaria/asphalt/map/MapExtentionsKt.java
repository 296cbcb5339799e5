package com.obvaria.asphalt.map;

import android.content.Context;

import com.obvaria.asphalt.location.UtilsKt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;

import app.core.OS;

public final class MapExtentionsKt {
    public static final void moveToAndZoom(GoogleMap $receiver, LatLng latLng, float zoom) {
        OS.ˋ($receiver, "$receiver");
        OS.ˋ(latLng, "latLng");
        $receiver.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    public static final void zoomAndAnimateTo(GoogleMap $receiver, float zoom, LatLng latLng) {
        OS.ˋ($receiver, "$receiver");
        OS.ˋ(latLng, "latLng");
        $receiver.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    public static final void enableMapInteractions(GoogleMap $receiver) {
        OS.ˋ($receiver, "$receiver");
        UiSettings uiSettings = $receiver.getUiSettings();
        OS.ˎ(uiSettings, "uiSettings");
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings = $receiver.getUiSettings();
        OS.ˎ(uiSettings, "uiSettings");
        uiSettings.setZoomGesturesEnabled(true);
    }

    public static final void disableMapInteractions(GoogleMap $receiver) {
        OS.ˋ($receiver, "$receiver");
        UiSettings uiSettings = $receiver.getUiSettings();
        OS.ˎ(uiSettings, "uiSettings");
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings = $receiver.getUiSettings();
        OS.ˎ(uiSettings, "uiSettings");
        uiSettings.setZoomGesturesEnabled(false);
    }

    /**
     * Without fine location permission this silently does nothing instead of letting
     * setMyLocationEnabled throw.
     */
    public static final void enableBlueDot(GoogleMap $receiver, Context context) {
        OS.ˋ($receiver, "$receiver");
        OS.ˋ(context, "context");
        if (UtilsKt.isLocationPermissionAvailable(context)) {
            $receiver.setMyLocationEnabled(true);
        }

    }

    /**
     * The same permission check applies when disabling, so if permission is revoked later the blue
     * dot cannot be turned off through this method.
     */
    public static final void disableBlueDot(GoogleMap $receiver, Context context) {
        OS.ˋ($receiver, "$receiver");
        OS.ˋ(context, "context");
        if (UtilsKt.isLocationPermissionAvailable(context)) {
            $receiver.setMyLocationEnabled(false);
        }

    }

    public static final LatLng getMapCenterLocation(GoogleMap $receiver) {
        OS.ˋ($receiver, "$receiver");
        LatLng target = $receiver.getCameraPosition().target;
        OS.ˎ(target, "cameraPosition.target");
        return target;
    }
}

package com.obvaria.asphalt.map

import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.obvaria.asphalt.location.isLocationPermissionAvailable

fun GoogleMap.moveToAndZoom(latLng: LatLng, zoom: Float) {
    moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
}

fun GoogleMap.zoomAndAnimateTo(zoom: Float, latLng: LatLng) {
    animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
}

fun GoogleMap.enableMapInteractions() {
    uiSettings.isScrollGesturesEnabled = true
    uiSettings.isZoomGesturesEnabled = true
}

fun GoogleMap.disableMapInteractions() {
    uiSettings.isScrollGesturesEnabled = false
    uiSettings.isZoomGesturesEnabled = false
}

/**
 * Without fine location permission this silently does nothing instead of letting
 * setMyLocationEnabled throw.
 */
fun GoogleMap.enableBlueDot(context: Context) {
    if (isLocationPermissionAvailable(context)) {
        isMyLocationEnabled = true
    }
}

/**
 * The same permission check applies when disabling, so if permission is revoked later the blue
 * dot cannot be turned off through this method.
 */
fun GoogleMap.disableBlueDot(context: Context) {
    if (isLocationPermissionAvailable(context)) {
        isMyLocationEnabled = false
    }
}

fun GoogleMap.getMapCenterLocation(): LatLng = cameraPosition.target

/*
 * Turns a GateMarkerView with the given label and state into a Google Maps marker icon. The view
 * is measured at its preferred size, laid out at the origin, and drawn through its drawing cache.
 * A new bitmap is made on each call. The function itself never adds the view to `rootViewGroup`.
 */
package com.obvaria.asphalt.marker

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Generate a marker to be used with GoogleMaps
 */
fun getGoogleMapsPredefinedGateMarkerIcon(
    rootViewGroup: ViewGroup,
    label: String? = "1",
    state: State = State.NOT_SELECTED
): BitmapDescriptor {
    val gateMarkerView = GateMarkerView(rootViewGroup, label, state)
    gateMarkerView.measure(
        View.MeasureSpec.UNSPECIFIED,
        View.MeasureSpec.UNSPECIFIED
    )
    gateMarkerView.layout(0, 0, gateMarkerView.measuredWidth, gateMarkerView.measuredHeight)
    gateMarkerView.isDrawingCacheEnabled = true
    gateMarkerView.invalidate()
    gateMarkerView.buildDrawingCache(false)
    val bitmap = gateMarkerView.drawingCache
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

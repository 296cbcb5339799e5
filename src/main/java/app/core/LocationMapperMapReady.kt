/*
 * Runs as the callback for the fragment's async map request. It stores the map on the
 * LocationMapper, sets the padding and the first camera position, and then waits for the map style
 * task. Once that succeeds it calls initializeMap and then the caller's callback, in that order.
 */
package app.core

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap
import com.google.android.libraries.ridesharing.consumer.view.ConsumerMapStyle

class LocationMapperMapReady(private val locationMapper: LocationMapper, private val mapCreatedCallback: () -> Unit) :
    (ConsumerGoogleMap) -> Unit {

    override fun invoke(map: ConsumerGoogleMap) {
        locationMapper.googleMap = map

        // Bottom padding is a third of the measured height, e.g. 1200 px gives 400. It is 0 if the
        // view is not yet measured or is null.
        map.setPadding(0, 0, 0, (locationMapper.mapFragment.view?.measuredHeight ?: 0) / 3)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(locationMapper.getDefaultLatLng(), 10f))
        locationMapper.mapFragment.consumerMapStyle.addOnSuccessListener(object : OnSuccessListener<ConsumerMapStyle> {
            override fun onSuccess(style: ConsumerMapStyle) {
                locationMapper.mapStyle = style
                // The map was stored at the start of invoke, before this listener was registered,
                // so the !! reads find it set.
                val googleMap = locationMapper.googleMap!!
                val mapStyle = locationMapper.mapStyle!!
                locationMapper.initializeMap(googleMap, mapStyle)
                mapCreatedCallback.invoke()
            }
        })
    }
}

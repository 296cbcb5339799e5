/*
 * Owns the map view inside SendActivity and builds the stage-specific map helpers once the Google
 * map is ready. onCreate starts the AsphaltMap; when loadGoogleMap delivers the map, it stores the
 * map, pads the bottom, centres the camera on the app type's default city, creates every lateinit
 * mapper, and only then calls the supplied callback. The lateinit mappers must not be read before
 * that callback runs. The remaining lifecycle methods forward the Activity's events to the
 * AsphaltMap, so the host must call them in step with its own lifecycle.
 */
package com.obvaria.app.kilatrewrite.utils

import com.obvaria.app.initgps.InitLocationMapper
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.SendActivity
import com.obvaria.app.kilatrewrite.api.RideAPI
import com.obvaria.app.kilatrewrite.map.FareAndFindingDriverMapper
import com.obvaria.app.kilatrewrite.map.LocationSelectionMapper
import com.obvaria.app.kilatrewrite.map.OtwMapper
import com.obvaria.app.kilatrewrite.map.SummaryMapper
import com.obvaria.asphalt.map.AsphaltMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import app.core.AppType
import app.core.LocalizedStringProvider
import app.core.RouteController
import app.core.RouteUtils

class Mapper(private val activity: SendActivity,
                      private val rideAPI: RideAPI,
                      private val appType: AppType,
                      private val firebaseRemoteConfigService: LocalizedStringProvider) {

    private val DEFAULT_LOCATION = LatLng(-6.1753924, 106.8271528)

    private val DEFAULT_ZOOM_FOR_CITY = 10f

    private val asphaltMap: AsphaltMap = activity.findViewById(R.id.asphalt_map)

    /**
     * Stays null until loadGoogleMap delivers the map inside onCreate.
     */
    var googleMap: GoogleMap? = null

    lateinit var initLocationMapper: InitLocationMapper

    lateinit var locationSelectionMapper: LocationSelectionMapper

    lateinit var fareAndFindingDriverMapper: FareAndFindingDriverMapper

    lateinit var otwMapper: OtwMapper

    lateinit var liveTrackingTrackingMapper: RouteController

    lateinit var summaryMapper: SummaryMapper

    private val fallbackLocationWhenNoLocationFound =
            LatLng(-6.1753924, 106.8271528)

    internal fun onCreate(mapCreatedCallback: () -> Unit) {
        asphaltMap.onCreate(null)
        asphaltMap.loadGoogleMap {
            googleMap = it
            // Bottom padding of a third of the map view's height, using integer division, shifts
            // the camera centre and map controls upward; a 900 px map gets 300 px of padding.
            it.setPadding(0, 0, 0, this.asphaltMap.height /3)
            it.moveCamera(
                    CameraUpdateFactory
                            .newLatLngZoom(
                                    getDefaultLocation(),
                                    DEFAULT_ZOOM_FOR_CITY))
            // The mappers are created before the callback, so code that runs from the callback can
            // use them.
            createFlowMappers(googleMap!!)
            mapCreatedCallback()
        }
    }



    /**
     * App type names other than the three listed throw IllegalArgumentException, so onCreate's map
     * callback fails for them before any mapper exists.
     */
    fun getDefaultLocation() = when (appType.name) {
        "Gojek" -> LatLng(-6.1753924, 106.8271528)
        "Get" -> LatLng(13.7351120, 100.5388150) // Bangkok, Thailand
        "Obrivia" -> LatLng(10.772106, 106.698204) // Nguyen Hue, Ho Chi Minh City
        else -> throw IllegalArgumentException("Invalid apptype" + appType.name)
    }


    private fun createFlowMappers(map: GoogleMap) {
        initLocationMapper = InitLocationMapper(map, getDefaultLocation())
        locationSelectionMapper = LocationSelectionMapper(activity,
                rideAPI, map)

        fareAndFindingDriverMapper = FareAndFindingDriverMapper(map,
                asphaltMap,
                activity)

        otwMapper = OtwMapper(activity,
                asphaltMap,
                map)

        // The adapter gives the route controller both the map and the AsphaltMap's event
        // observable.
        liveTrackingTrackingMapper = RouteController(activity, RouteUtils.GoogleMapAdapter(map,  asphaltMap.mapEventObservable))

        summaryMapper = SummaryMapper(map, getDefaultLocation())
    }

    internal fun onStart() = asphaltMap.onStart()

    internal fun onResume() = asphaltMap.onResume()

    internal fun onPause() = asphaltMap.onPause()

    internal fun onStop() = asphaltMap.onStop()

    internal fun onDestroy() = asphaltMap.onDestroy()

}

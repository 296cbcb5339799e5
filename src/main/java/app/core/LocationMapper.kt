/*
 * Owns the ride map. It finds the map fragment when constructed, and onMapCreated hands a
 * LocationMapperMapReady to the fragment's async map request. That handler stores the map and
 * waits for the style, then calls initializeMap, which assigns every lateinit controller field
 * before the caller's callback runs. Two controllers each get their own publish-and-ref-count
 * stream over the fragment's map event subject.
 */
package app.core

import android.support.v7.app.AppCompatActivity
import app.core.CallbackManagerHolder.GoogleMapWrapper
import com.obvaria.app.maps.CabrioMapFragment
import com.obvaria.app.ride.api.RideAPI
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap
import com.google.android.libraries.ridesharing.consumer.view.ConsumerMapFragment
import com.google.android.libraries.ridesharing.consumer.view.ConsumerMapStyle
import com.obrivia.app.R
import rx.Observable
import rx.internal.operators.OnSubscribeRefCount
import rx.internal.operators.OperatorPublish

/**
 * The controller fields are lateinit, so reading one before initializeMap has run throws
 * UninitializedPropertyAccessException.
 */
class LocationMapper(
    val activity: AppCompatActivity,
    private val rideApi: RideAPI,
    private val analyticsTracker: AnalyticsTracker2,
    private val appType: AppType,
    private val firebaseRemoteConfigService: LocalizedStringProvider,
    private val tagger: Tagger
) {

    /**
     * Looked up by R.id.map during construction, so the activity layout must already hold that
     * fragment; if it is missing or of another type, the cast throws.
     */
    val mapFragment: CabrioMapFragment

    /**
     * Null until the map-ready handler stores the map; initLiveTrackingMapper returns early while
     * it is null.
     */
    var googleMap: ConsumerGoogleMap? = null
    var mapStyle: ConsumerMapStyle? = null
    lateinit var cameraController: RideMapManager
    lateinit var bottomSheetController: FareMapper
    lateinit var locationSelectionMapper: MapController
    lateinit var mapFeatureController: EtaMarkerController
    lateinit var markerController: RideRouteMapController
    lateinit var pickupMarkerPresenter: ActivityNavigator
    lateinit var routeOverlayPresenter: OtwMapper2
    lateinit var mapEventBinder: RouteController

    lateinit var routeController: PickupMarkerClickListener
    lateinit var initLocationMapper: DeviceImprintingOtpComponent.MapConfig

    init {
        mapFragment = activity.supportFragmentManager.findFragmentById(R.id.map) as CabrioMapFragment
    }

    /**
     * Asks the map fragment for its map; once the map and its style are ready every controller is
     * built and mapCreatedCallback runs.
     */
    fun onMapCreated(mapCreatedCallback: () -> Unit) {
        val onReady = LocationMapperMapReady(this, mapCreatedCallback)
        mapFragment.getConsumerMapAsync { map -> onReady(map) }
    }

    /**
     * Uses the map and style it is given and never writes the googleMap or mapStyle fields; each
     * call replaces every controller. Throws through getDefaultLatLng when the app type is
     * unknown.
     */
    fun initializeMap(googleMap: ConsumerGoogleMap, mapStyle: ConsumerMapStyle) {
        val latLng = getDefaultLatLng()
        pickupMarkerPresenter = ActivityNavigator(googleMap, latLng)

        // Shared stream of the map fragment's events (publish + ref count)
        this.locationSelectionMapper = MapController(
            activity,
            rideApi,
            googleMap,
            analyticsTracker,
            getDefaultLatLng(),
            RemoteConfigService(firebaseRemoteConfigService, tagger),
            Observable.create(OnSubscribeRefCount(OperatorPublish.create(mapFragment.mapEventSubject.asObservable()))),
            mapFragment.view?.height ?: 0
        )

        // Heights passed here and below are the fragment view's current height, or 0 while the
        // view is null.
        this.bottomSheetController =
                FareMapper(googleMap, activity, mapFragment.view?.height ?: 0)

        this.cameraController = RideMapManager(activity, googleMap, firebaseRemoteConfigService)

        // Takes the MapController assigned just above, so it must stay after that assignment or
        // the lateinit read throws.
        this.routeController = PickupMarkerClickListener(
            activity,
            rideApi,
            googleMap,
            analyticsTracker,
            locationSelectionMapper,
            firebaseRemoteConfigService
        )

        this.markerController = RideRouteMapController(activity, googleMap, firebaseRemoteConfigService)

        this.routeOverlayPresenter =
                OtwMapper2(
                    activity,
                    googleMap,
                    mapFragment.view?.height ?: 0
                )

        // A separate publish connection to the same subject: each ref-counted stream subscribes
        // upstream on its first subscriber and drops it after its last. The MapManager cast throws
        // if GoogleMapWrapper does not implement it.
        this.mapEventBinder = RouteController(
            activity,
            GoogleMapWrapper(googleMap, Observable.create(OnSubscribeRefCount(OperatorPublish.create(mapFragment.mapEventSubject.asObservable())))) as MapManager
        )

        this.initLocationMapper = DeviceImprintingOtpComponent.MapConfig(googleMap, getDefaultLatLng())

        // The only controller given the style; the cast throws unless the fragment is a
        // ConsumerMapFragment.
        mapFeatureController =
                EtaMarkerController(activity, googleMap, mapFragment as ConsumerMapFragment, mapStyle, firebaseRemoteConfigService)
    }

    /**
     * Gives the on-the-way screen a fresh live-tracking route controller on the current map; does
     * nothing before the map is ready.
     */
    fun initLiveTrackingMapper() {
        val map = googleMap ?: return
        this.mapEventBinder = RouteController(
            activity,
            GoogleMapWrapper(map, Observable.create(OnSubscribeRefCount(OperatorPublish.create(mapFragment.mapEventSubject.asObservable())))) as MapManager
        )
    }

    /**
     * Chooses a fixed start coordinate by appType.name, e.g. "Get" gives LatLng(13.735112,
     * 100.538815); any other name throws IllegalArgumentException and so aborts map setup. The
     * with block returns its receiver, so a new LatLng is built on each call.
     */
    fun getDefaultLatLng() =
        with(
            when (appType.name) {
                "Obrivia" -> LatLng(10.772106, 106.698204)
                "Get" -> LatLng(13.735112, 100.538815)
                "Gojek" -> LatLng(-6.1753924, 106.8271528)
                "GojekSingapore" -> LatLng(1.322205, 103.8882678)
                else -> throw IllegalArgumentException("Invalid apptype${appType.name}")
            }
        ) {
            this
        }
}

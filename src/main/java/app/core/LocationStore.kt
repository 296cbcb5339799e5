package app.core

import android.app.Activity
import com.obvaria.app.initgps.toLatLng
import com.google.android.gms.maps.model.LatLng
import com.obrivia.app.R

/**
 * Supplies pin drawables for the router. The primary and secondary pins share one drawable.
 */
class LocationStore : DeepLinkRouter {

    companion object {

        /**
         * Depends on the application context implementing LauncherProvider; otherwise the cast
         * throws.
         */
        @JvmStatic
        val Activity.appType: AppType
            get() = (applicationContext as LauncherProvider).appComponent().appSettings().appTypeHolder().appType

        /**
         * Returns null when the cached location state has no location.
         */
        @JvmStatic
        val Activity.currentLatLng: LatLng?
            get() = locationComponent.cache.locationState().location?.toLatLng()

        /**
         * Also null when there is no cached location.
         */
        @JvmStatic
        val Activity.currentLocationAccuracy: Float?
            get() = locationComponent.cache.locationState().location?.accuracy

        @JvmStatic
        val Activity.locationComponent: LocationComponentApi
        get() = (applicationContext as LauncherProvider).appComponent().locationComponent()
    }

    override val primaryPinResId: Int = R.drawable.asphalt_pin

    override val secondaryPinResId: Int = R.drawable.asphalt_pin

    override val tertiaryPinResId: Int = R.drawable.asphalt_ic_pin_primary

    override val quaternaryPinResId: Int = R.drawable.asphalt_pin_passenger

    override val quinaryPinResId: Int = R.drawable.asphalt_ic_pin_secondary

    override val senaryPinResId: Int = R.drawable.asphalt_ic_otw_destination_pin

    override val septenaryPinResId: Int = R.drawable.asphalt_driver_pin_car

    /**
     * This drawable comes from the asphalt library's resources, not the app's.
     */
    override val bikeDriverPinResId: Int = com.obvaria.asphalt.R.drawable.asphalt_ic_driver_pin_bike

}

/*
 * Carries two kinds of lookup. Activity extension properties reach app-wide objects by casting
 * applicationContext to LauncherProvider and reading its launcher. The app type and the cached
 * user location come from there, and current position and accuracy go through locationComponent.
 * Instance fields hold drawable ids for the map pins.
 */
package app.core

import android.app.Activity
import com.obvaria.app.kilatrewrite.extensions.toLatLng
import com.google.android.gms.maps.model.LatLng
import com.obrivia.app.R

class MapPinResources {

    companion object {

        /**
         * Throws ClassCastException if the Application is not a LauncherProvider; the location
         * getters below share that requirement.
         */
        @JvmStatic
        val Activity.appType: AppType
            get() = (applicationContext as LauncherProvider).launcher.orderSummaryContract.map.appType

        /**
         * Null when the cache has no location; accuracy below follows the same rule.
         */
        @JvmStatic
        val Activity.currentLatLng: LatLng?
            get() = locationComponent.cache.userLocation.location?.toLatLng()

        @JvmStatic
        val Activity.currentLocationAccuracy: Float?
            get() = locationComponent.cache.userLocation.location?.accuracy

        @JvmStatic
        val Activity.locationComponent: LocationComponentApi
        get() = (applicationContext as LauncherProvider).launcher.locationComponent

        // Plain-call forms for Kotlin callers (Java callers reach the getters above).
        @JvmStatic @JvmName("appTypeOf") fun getAppType(activity: Activity): AppType = activity.appType

        /**
         * The JvmName is required because the extension getter above already compiles to
         * getCurrentLatLng(Activity), and a function with the same JVM signature would clash; the
         * same holds for the other two.
         */
        @JvmStatic @JvmName("currentLatLngOf") fun getCurrentLatLng(activity: Activity): LatLng? = activity.currentLatLng

        @JvmStatic @JvmName("currentLocationAccuracyOf") fun getCurrentLocationAccuracy(activity: Activity): Float? = activity.currentLocationAccuracy
    }

    /**
     * Primary and secondary point to the same drawable but are separate fields, so each can be
     * changed alone.
     */
    val primaryPinResId: Int = R.drawable.asphalt_pin

    val secondaryPinResId: Int = R.drawable.asphalt_pin

    val tertiaryPinResId: Int = R.drawable.asphalt_ic_pin_primary

    val quaternaryPinResId: Int = R.drawable.asphalt_pin_passenger

    val quinaryPinResId: Int = R.drawable.asphalt_ic_pin_secondary

    val senaryPinResId: Int = R.drawable.asphalt_ic_otw_destination_pin

    val septenaryPinResId: Int = R.drawable.asphalt_driver_pin_car

    /**
     * Read from the com.obvaria.asphalt R class, unlike the other pins, which use the app's own R.
     */
    val bikeDriverPinResId: Int = com.obvaria.asphalt.R.drawable.asphalt_ic_driver_pin_bike

}

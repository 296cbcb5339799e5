/*
 * Singleton holder of the injected location component. getCurrentLocation2 exposes the tracker's
 * location flow as an Observable, and each UserLocation passes through unchanged.
 */
package app.core


import rx.Observable
import android.location.Location
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FoodLocationService @Inject constructor(
    val locationComponent: LocationComponentApi
) {
    fun getCurrentLocation2(): Observable<UserLocation> {
        return locationComponent.tracker
            .locationFlow
            .doOnNext { f ->
                val h = locationComponent.cache.userLocation.location ?: Location("")
            }
    }
}

/*
 * Streams device location updates as UserLocation values through one shared Rx subject, caching
 * each fix and tagging it with a resolved country. A new subscription to getLocationFlow or a
 * resumed activity calls resumeTracking. That method registers lifecycle callbacks and waits on
 * the availability resolver before it requests fused location updates, and a paused activity
 * removes them. The locationUpdatesActive flag is shared by start and stop so updates are not
 * requested twice.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.location.Location
import android.os.Bundle
import com.google.android.gms.location.LocationServices
import rx.subjects.PublishSubject

class LocationTracker @Inject constructor(
    private val application: Application,
    private val locationAvailabilityResolver: LocationAvailabilityResolver,
    private val locationCacheWriter: LocationCacheWriter
) : LocationTracker2 {

    /**
     * Fetched once at construction, and its connection state gates both starting and stopping
     * updates.
     */
    private val googleApiHolder = locationAvailabilityResolver.getSettings()
    private val locationUpdateSubject: PublishSubject<UserLocation> = PublishSubject.create()
    private var locationUpdatesActive = false

    // Every new subscriber (re)starts tracking.
    override fun getLocationFlow(): rx.Observable<UserLocation> {
        // share() gives all subscribers one stream; doOnSubscribe runs for each subscriber, but
        // resumeTracking does nothing while updates are already active.
        return locationUpdateSubject.share().doOnSubscribe {
            resumeTracking()
        }
    }

    /**
     * The same lambda instance goes to both requestLocationUpdates and removeLocationUpdates, so
     * removal can match the listener registered earlier.
     */
    private val locationListener = { location: Location ->
        locationCacheWriter.setLocation(location)
        val country = CountryResolver.resolveCountry(location)
        locationUpdateSubject.onNext(UserLocation(location, country))
    }

    // Pauses location updates while no activity is in the foreground.
    private val lifecycleCallbacks = object : BaseLifecycleCallbacks() {
        override fun onActivityPaused(activity: Activity?) {
            Logger.log("onActivityPaused")
            stopLocationUpdates()
        }

        override fun onActivityResumed(activity: Activity?) {
            Logger.log("onActivityResumed")
            resumeTracking()
        }

        override fun onActivityStarted(activity: Activity?) {
        }

        override fun onActivityDestroyed(activity: Activity?) {
        }

        override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
        }

        override fun onActivityStopped(activity: Activity?) {
        }

        override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        }
    }

    private fun resumeTracking() {
        if (!locationUpdatesActive) {
            lifecycleCallbacks.subscribe(application)
            Logger.log("Checking location availability...")
            locationAvailabilityResolver.subscribe {
                // Updates start only when the resolver reports
                // LocationSettingsState.Denied.INSTANCE; any other state leaves tracking off.
                if (it == LocationSettingsState.Denied.INSTANCE) {
                    startLocationUpdates()
                }
            }
        }
    }

    private fun startLocationUpdates() {
        // If the client is not connected yet, nothing is requested and the flag stays false, so a
        // later resume or subscription can try again.
        if (googleApiHolder.isConnected() && !locationUpdatesActive) {
            locationUpdatesActive = true
            Logger.log("Location updates started")
            LocationServices.FusedLocationApi.requestLocationUpdates(
                googleApiHolder.getGoogleApiClient(),
                locationAvailabilityResolver.getLocationRequest2(), locationListener
            )
        }
    }

    private fun stopLocationUpdates() {
        // While the client is disconnected, nothing is removed and locationUpdatesActive keeps its
        // value.
        if (googleApiHolder.isConnected()) {
            Logger.log("Location updates removed")
            locationUpdatesActive = false
            LocationServices.FusedLocationApi.removeLocationUpdates(
                googleApiHolder.getGoogleApiClient(),
                locationListener
            )
        }
    }
}

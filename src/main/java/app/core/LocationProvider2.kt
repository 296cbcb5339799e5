/*
 * Checks whether device location settings can serve a high-accuracy LocationRequest and reports a
 * LocationSettingsState to a caller's listener. subscribe registers an ApiConnectionListener, then
 * checks at once on a connected client or connects and lets onConnected call
 * resumeLocationRequest. Both paths go through ensureLocationAccess. It reports Unavailable
 * without fine-location permission and otherwise submits the settings check, answered
 * asynchronously in LocationSettingsCallback.
 */
package app.core

import android.Manifest
import android.app.Application
import android.support.v4.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import javax.inject.Inject

class LocationProvider2 @Inject constructor(
        private val application: Application,
        private val locationConfig: LocationConfig,
        private val googleApiClientConnector: ApiClientManager
) : LocationAvailabilityResolver {

    /**
     * Built once on first use and shared by getLocationRequest2 and the settings request, so both
     * describe the same request.
     */
    private val locationRequestLazy = lazy {
        LocationRequest.create().also {
            it.setInterval(5000L)
            it.setFastestInterval(10000L)
            it.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }
    }

    private val locationSettingsRequestLazy = lazy {
        LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequestLazy.value)
                .setAlwaysShow(true)
                .build()
    }

    override fun getLocationRequest2(): LocationRequest {
            return locationRequestLazy.value
        }

    override fun getSettings(): ApiClientManager = googleApiClientConnector

    override fun subscribe(resultListener: (LocationSettingsState) -> Unit) {
        // Each call registers a new listener, added before connect() so the onConnected that
        // follows reaches it.
        googleApiClientConnector.addConnectionListener(ApiConnectionListener(this,resultListener))
        if (googleApiClientConnector.isConnected) {
           ensureLocationAccess(resultListener)
        } else {
            googleApiClientConnector.connect()
        }
    }

    fun resumeLocationRequest(resultListener: (LocationSettingsState) -> Unit) {
        ensureLocationAccess(resultListener)
    }


    private fun ensureLocationAccess(resultListener: (LocationSettingsState) -> Unit) {
        if (!hasLocationPermission()) {
            Logger.log("Location permission unavailable")
            resultListener(LocationSettingsState.Unavailable.INSTANCE)
        } else {
            checkLocationSettings(resultListener)
        }
    }


    /**
     * Needs a connected client, which subscribe arranges before this path runs; the outcome is
     * delivered later to a new LocationSettingsCallback.
     */
    private fun checkLocationSettings(resultListener: (LocationSettingsState) -> Unit) {
        LocationServices.SettingsApi.checkLocationSettings(
                googleApiClientConnector.googleApiClient,
                locationSettingsRequestLazy.value)
                .setResultCallback(LocationSettingsCallback(resultListener))
    }

    private fun hasLocationPermission(): Boolean {
        // A RuntimeException from the permission check counts as no permission, so the caller gets
        // Unavailable.
        return try {
            ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED
        } catch (exception: RuntimeException) {
            false
        }
    }

}

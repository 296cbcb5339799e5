/*
 * Turns the asynchronous settings-check result into a LocationSettingsState for the listener,
 * after logging the status.
 */
package app.core

import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes

class LocationSettingsCallback(private val resultListener: (LocationSettingsState) -> Unit): ResultCallback<LocationSettingsResult> {

    override fun onResult(locationSettingsResult: LocationSettingsResult) {
        Logger.log("Location setting result received: ${locationSettingsResult.status}")

        // Only three status codes produce a state; any other code returns without calling
        // resultListener, so that check gets no answer.
        when (locationSettingsResult.status.statusCode) {
            LocationSettingsStatusCodes.SUCCESS -> resultListener(LocationSettingsState.Denied.INSTANCE)
            // Satisfied carries the result so the caller can start the resolution dialog.
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> resultListener(LocationSettingsState.Satisfied(locationSettingsResult))
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> resultListener(LocationSettingsState.Pending.INSTANCE)
            else -> {
            }
        }
    }
}

package app.core

import android.app.Activity
import com.google.android.gms.location.LocationSettingsResult

class LocationSettingsResolver(val activity: Activity, val launcher: OrderServiceHost) {

    companion object {
        fun startResolution(resolver: LocationSettingsResolver, result: LocationSettingsResult) {
            // 94 is the request code the activity receives back with the resolution result
            result.status.startResolutionForResult(resolver.activity, 94)
        }
    }
}

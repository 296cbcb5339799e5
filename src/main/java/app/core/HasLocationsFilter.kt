/*
 * Lets a locations response through only when it holds at least one location.
 */
package app.core

import com.obvaria.app.ride.api.DriverLocations
import rx.functions.Func1

internal object HasLocationsFilter : Func1<DriverLocations, Boolean> {
    override fun call(response: DriverLocations) = response.locations.isNotEmpty()
}

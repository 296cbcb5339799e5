/*
 * Fetches the current driver locations for the presenter's order on each tick, blocking until the
 * first response arrives; the tick value itself is ignored.
 */
package app.core

import com.obvaria.app.ride.api.DriverLocations
import rx.functions.Func1

internal class FetchDriverLocations(private val presenter: LiveTrackingPresenter) : Func1<Any?, DriverLocations> {
    override fun call(t: Any?): DriverLocations =
        presenter.rideAPI.getDriverLocations(presenter.orderNumber).toBlocking().first()
}

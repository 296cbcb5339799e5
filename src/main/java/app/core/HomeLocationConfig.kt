/*
 * Exposes a location fetch timeout read from key home_location_wait_time, default 2000.
 */
package app.core

class HomeLocationConfig(remoteConfigDelegate: RemoteConfigDelegate) {
    val locationFetchTimeOut: Int by remoteConfigDelegate.getInt("home_location_wait_time", 2000)
}

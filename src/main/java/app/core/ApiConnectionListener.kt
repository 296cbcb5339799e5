/*
 * Relays ApiClientManager connection events for a LocationProvider2: a connection resumes its
 * location check, and a suspension reports Denied.
 */
package app.core

class ApiConnectionListener(private val owner:LocationProvider2, private val resultListener: (LocationSettingsState) -> Unit) : ApiClientManager.ConnectionListener {

    override fun onConnected() {
        owner.resumeLocationRequest(resultListener)
    }

    override fun onConnectionSuspended() {
        resultListener(LocationSettingsState.Denied.INSTANCE)
    }

}

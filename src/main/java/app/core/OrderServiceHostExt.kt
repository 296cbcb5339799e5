package app.core

import android.content.Intent

/**
 * Opens the launcher's home screen on the named service (e.g. "GO-FOOD"); the home screen asks
 * for a login when there is no session.
 */
fun OrderServiceHost.openService(serviceName: String) {
    application.startActivity(HomeIntents.createHomeIntent(application, null)
            .putExtra("service_name", serviceName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

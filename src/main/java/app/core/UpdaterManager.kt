package app.core

import android.content.Context
import com.obvaria.updater.UpdaterPreferences
import com.obvaria.updater.UpdaterNetworkService

/**
 * What the update check needs: the update service, the stored updater prompt
 * ([locationSelector], kept in the "UPDATER_PREFERENCES" store) and the tracking of a triggered
 * update.
 */
class UpdaterManager(val context: Context, val launcher: OrderServiceHost) {

    val updaterService: UpdaterNetworkService by lazy {
        launcher.networkComponent.client.create(UpdaterNetworkService::class.java)
    }

    val locationSelector = UpdaterPreferences(context)

    /**
     * Tracks that the server asked for an update; updateType is "Force Update" or
     * "Optional Update".
     */
    fun trackUpdateTriggered(updateType: String) {
        launcher.analyticsTracker.eventTracker.track(
            AnalyticsEvent2("App Update Triggered", mapOf("UpdateType" to updateType))
        )
    }
}

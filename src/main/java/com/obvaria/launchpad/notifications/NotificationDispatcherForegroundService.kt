/*
 * Handles queued work carrying a notification bundle. When a user is logged in, it copies the
 * bundle into a map, adds the session's user id and name, and passes a copy to the launcher's
 * dispatcher along with the configured product handlers. The application context must implement
 * LauncherProvider.
 */
package com.obvaria.launchpad.notifications

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.JobIntentService
import app.core.LauncherProvider
import app.core.Logger

class NotificationDispatcherForegroundService: JobIntentService() {
    override fun onHandleWork(intent: Intent) {
        dispatchNotification(intent.getBundleExtra("notification_bundle"))

    }

    private fun dispatchNotification(metricValue: Bundle?) {
        val launcher = (applicationContext as LauncherProvider).launcher
        Logger.log("Notification received : $metricValue")
        if (launcher.authDataSource.sessionCache.isLoggedIn) {

                val analytics = launcher.renderer.dispatcher
            // These two keys are written after the bundle is copied, so they replace any user_id
            // or user_name the notification carried.
            val metricMap = getMapFromBundle(metricValue)
            metricMap["user_id"] = launcher.authDataSource.sessionCache.userId
            metricMap["user_name"] = launcher.authDataSource.sessionCache.name
            analytics.dispatch(
                    launcher.renderer.notificationConfig.productHandlers,
                    HashMap<String, Any?>(metricMap)
            )


        }
    }

    private fun getMapFromBundle(bundle: Bundle?): MutableMap<String, Any> {
        val map = HashMap<String, Any>()
        // A missing extra yields an empty map, so the user keys are still dispatched alone.
        if (bundle != null) {
            bundle.keySet().forEach {
                map[it] = bundle.get(it)
            }
        }


        return map
    }
}

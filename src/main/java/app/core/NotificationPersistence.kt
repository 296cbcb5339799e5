/*
 * Keeps push-notification state (push token, notification id, enabled flag, token refresh stamp)
 * in one named preference store, read and written through delegated properties.
 */
package app.core

import android.app.Application

class NotificationPersistence(app: Application) {

    private val analytics = Analytics.getPreferences("notification_preference", app)

    var pushToken by analytics.stringPreference("fcm_token", "")

    var notificationId by analytics.intPreference("notification_id")

    /**
     * Reads as enabled until a value has been stored.
     */
    var notificationEnableState by analytics.booleanPreference("are_notifications_enabled", true)

    var tokenRefreshTimeStamp by analytics.stringPreference("token_refresh_time_stamp", "")
}

package app.core

import android.app.Application

/**
 * Stored push state: the messaging token, when it was last refreshed and whether the user allows
 * notifications.
 */
class NotificationPreferences(application: Application) {
    private val preferences: PreferenceManager = Analytics.getPreferences("notification_persistence", application)

    var fcmToken: String by preferences.stringPreference("fcm_token", "")

    var tokenRefreshTimeStamp: String by preferences.stringPreference("token_refresh_time_stamp", "")

    var notificationEnabled: Boolean by preferences.booleanPreference("notification_enabled", true)
}

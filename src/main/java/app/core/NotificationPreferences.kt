package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * Push notification state kept in the app's private preferences: the FCM token, when it was last
 * refreshed, whether notifications are on, and the last generated notification id.
 */
class NotificationPreferences(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("notification_preferences", Context.MODE_PRIVATE)

    var tokenRefreshTimeStamp: String
        get() = preferences.getString("token_refresh_time_stamp", "") ?: ""
        set(value) = preferences.edit().putString("token_refresh_time_stamp", value).apply()

    var fcmToken: String
        get() = preferences.getString("fcm_token", "") ?: ""
        set(value) = preferences.edit().putString("fcm_token", value).apply()

    var notificationEnabled: Boolean
        get() = preferences.getBoolean("notification_enabled", true)
        set(value) = preferences.edit().putBoolean("notification_enabled", value).apply()

    var notificationId: Int
        get() = preferences.getInt("notification_id", 0)
        set(value) = preferences.edit().putInt("notification_id", value).apply()
}

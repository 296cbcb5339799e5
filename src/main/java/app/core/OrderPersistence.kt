package app.core

import android.app.Application
import javax.inject.Inject

class OrderPersistence @Inject constructor(application: Application) {

    private val preferences = Analytics.getPreferences("OrdersPreferences", application)

    var isChatOnboardingComplete by preferences.booleanPreference("pref_history_chat_on_boarding", false)

    var lastRatingTimeMillis by preferences.longPreference("last_rating_time_millis")

    /**
     * When unrated orders were last synced; orders completed before it get no completion time.
     */
    var lastSyncTime by preferences.longPreference("last_sync_time_millis")

    /**
     * Holds the order number of a just-completed booking; an empty string means none is pending.
     */
    var completedActiveBooking by preferences.stringPreference("active_order_number", "")
}

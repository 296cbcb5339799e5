package app.core

import android.app.Application

/**
 * Builds the trackers the analytics pipeline forwards events to: the SDK trackers the config
 * enables, then any extra trackers the config carries.
 */
class TrackerFactory(private val context: Application, private val analyticsConfig: AnalyticsConfig) {

    fun createTrackers(): List<AppModule2> {
        val trackers = arrayListOf<AppModule2>()
        if (analyticsConfig.cleverTapEnabled) trackers.add(CleverTapAnalytics(context, analyticsConfig))
        if (analyticsConfig.facebookEnabled) trackers.add(AppEventsTracker(context, analyticsConfig))
        if (analyticsConfig.appsFlyerEnabled) trackers.add(AppsFlyerTracker(context, analyticsConfig))
        trackers.addAll(analyticsConfig.trackers)
        return trackers
    }
}

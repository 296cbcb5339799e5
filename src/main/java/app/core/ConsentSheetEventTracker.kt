package app.core

/**
 * Tracks the PayLater consent sheet events through the app's analytics.
 */
class ConsentSheetEventTracker(val analytics: AppModule2) {

    fun track(event: AnalyticsEvent) {
        analytics.track(event)
    }
}

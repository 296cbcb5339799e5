package app.core

import android.app.Activity

/**
 * The trip actions offered on the on-the-way card, tracked through the analytics tracker.
 */
class TripActionsController(val activity: Activity, val analyticsTracker: AnalyticsTracker2)

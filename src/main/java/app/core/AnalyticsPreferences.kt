/*
 * Opens a named analytics preference store and maps stored IDs, countries and last-active time
 * onto delegated properties, while a nested holder keeps an activity's content root.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class AnalyticsPreferences(application: Application) {
    val analytics: PreferenceManager

    /**
     * This block must stay above the delegated properties: they initialize in declaration order
     * and read analytics.
     */
    init {
        val context: Context = application
        Analytics.init(context)
        analytics = Analytics.getPreferences("analytics_persistence", context)
    }

    var s2IdLastUpdate: String by analytics.stringPreference("PREF_KEY_S2ID", "")
    var signedUpCountry: String by analytics.stringPreference("pref_signed_up_country", "")
    /**
     * The default is the signedUpCountry value as read when this object is constructed.
     */
    var currentCountry: String by analytics.stringPreference("pref_current_country", signedUpCountry)
    var sessionId: String by analytics.stringPreference("SessionID", "")
    var lastActive: Long by analytics.longPreference("LAST_VISITED_TIME")

    class ActivityContentHolder(activity: Activity) {
        var visible: Boolean = false
        var contentView: ViewGroup = activity.findViewById(android.R.id.content)
        // The view is inflated against contentView for its layout params but is not attached to
        // it.
        var inflatedView: View = LayoutInflater.from(activity).inflate(2131493401, contentView, false)
    }
}

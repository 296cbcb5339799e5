/*
 * Receives AppsFlyer attribution callbacks for the home activity. On a first-launch install
 * conversion, it copies the non-empty attribution values into an install analytics event, opens
 * any af_dp deeplink through the activity, and then unregisters itself. Each of the three other
 * callbacks only unregisters the listener.
 */
package com.obrivia.home

import app.core.AnalyticsEvent2
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

class ConversionDataListener internal constructor(private val activity: ObriviaHomeActivity) : AppsFlyerConversionListener {

    override fun onInstallConversionDataLoaded(map: Map<String, String>?) {
        map?.run {
            // A null map, or one whose is_first_launch is not the exact string "true", records
            // nothing and leaves the listener registered.
            if (containsKey("is_first_launch") && get("is_first_launch") == "true") {
                val analyticsEventVal = HashMap<String, String>()
                for (key in keys) {
                    get(key)?.let {
                        // Empty values are dropped, so {a=1, b=} becomes {a=1} in the event.
                        if (it.isNotEmpty()) {
                            analyticsEventVal[key] = it
                        }
                    }
                }
                // contains on a Map checks keys, so this matches the af_dp key.
                if (contains("af_dp")) {
                    (get("af_dp"))?.let { activity.openDeeplink(it) }

                }
                activity.eventTracker.track(AnalyticsEvent2("ONB: App Install", analyticsEventVal))
                AppsFlyerLib.getInstance().unregisterConversionListener()
            }
        }
    }

    override fun onInstallConversionFailure(errorMessage: String?) {
        AppsFlyerLib.getInstance().unregisterConversionListener()
    }

    override fun onAppOpenAttribution(map: Map<String, String>?) {
        AppsFlyerLib.getInstance().unregisterConversionListener()
    }

    override fun onAttributionFailure(errorMessage: String?) {
        AppsFlyerLib.getInstance().unregisterConversionListener()
    }
}

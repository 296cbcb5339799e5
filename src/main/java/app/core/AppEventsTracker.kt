package app.core

import android.app.Application
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger

class AppEventsTracker(context: Application, private val analyticsConfig: AnalyticsConfig) :
        AppModule2 {

    private var logger: AppEventsLogger

    init {
        AppEventsLogger.activateApp(context)
        logger = AppEventsLogger.newLogger(context)
    }

    override fun track(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent is AnalyticsEvent2) {
            val eventName = analyticsEvent.name
            val params = analyticsEvent.properties
            try {
                val bundle = Bundle()
                // Only String values reach the bundle; other value types are skipped.
                if (params.isNotEmpty()) {
                    for (i in params.keys) {
                        // The value is looked up under the original key;
                        // the bundle key is the original key without unit suffixes
                        var name = i
                        var key = i
                        if (key.contains("(")) key = key.replace("(", "")
                        if (key.contains(")")) key = key.replace(")", "")
                        // A key over 100 characters is cut to its first 100.
                        if (key.length > 100) key = key.substring(0, 100)

                        var value = params[i]
                        value?.let {
                            if (it is String) {
                                if (name.contains("(sec)")) name = name.replace("(sec)", "")
                                if (name.contains("(min)")) name = name.replace("(min)", "")
                                if (name.contains("(m)")) name = name.replace("(m)", "")
                                if (name.contains("(km)")) name = name.replace("(km)", "")
                                if (name.contains("(rupiah)")) name = name.replace("(rupiah)", "")
                                // Bundle names are capped at 40 characters after unit suffixes are
                                // removed. For example, "distance(km)" becomes "distance".
                                val keySize = 40
                                if (name.length > keySize) name = name.substring(0, keySize)
                                bundle.putString(name, it)
                            }
                        }
                    }
                }
                // The SDK's public logEvent logs under the current session id and then flushes
                // eagerly unless the flush behaviour is explicit-only.
                logger.logEvent(eventName, bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/*
 * Forwards app analytics events to the CleverTap SDK: track picks a path by event type, plain and
 * JSON events become SDK events, and profile-like events become profile updates. The SDK instance
 * is set once in init and may be null, so every call on it goes through ?. and does nothing when
 * it is null. Most paths meet in registerPushToken, which does nothing without a customer id,
 * first sends any "pushToken" entry as an FCM device token, then posts the whole map. Login,
 * location and FCM-token events skip that gate and call the SDK directly.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityManager

import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.`CleverTapAPI$18`
import com.clevertap.android.sdk.`CleverTapAPI$3`
import com.clevertap.android.sdk.PushType
import com.google.android.gms.common.GoogleApiAvailability

import org.json.JSONObject

class CleverTapAnalytics(
        application: Application,
        private var analyticsConfig: AnalyticsConfig) : AppModule2 {
    private var cleverTapApi: CleverTapAPI? = null

    private val application = application

    /**
     * An empty name is ignored. Otherwise CustomerId is added, replacing any caller value, and the
     * event is sent with colons turned into spaces, so "Cart:Add" becomes "Cart Add". The
     * unchanged name is then stored as "Last Event" through registerPushToken, which skips it when
     * the customer id is empty. Exceptions are printed, not rethrown.
     */
    private fun pushEvent(name: String, properties: Map<String, Any?>) {
        if (name.isEmpty()) return
        try {
            val mutableMap = properties.toMutableMap()
            mutableMap.put("CustomerId", analyticsConfig.customerId)
            cleverTapApi?.pushEvent(name.replace(":", " "), mutableMap)
            registerPushToken(mutableMapOf("Last Event" to name))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pushUserProfile(profile: Map<String, Any?>) {
        try {
            // Reads the stored value of every key; the result is not used.
            profile.keys.map { key ->
                cleverTapApi?.let { if (!it.config.personalization) null else it.localDataStore.getProfileProperty(key) }
            }
            registerPushToken(profile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Without a customer id neither the token nor the map is sent. The token step runs first; an
     * empty map still gets its token check but is not posted.
     */
    private fun registerPushToken(profile: Map<String, Any?>) {
        if (analyticsConfig.customerId.isEmpty()) return
        pushToken(profile)
        cleverTapApi?.let {
            if (!profile.isEmpty()) {
                it.postAsyncSafely(`CleverTapAPI$18`(it, profile))
            }
        }
    }

    private fun pushToken(map: Map<String, Any?>) {
        // A missing or null "pushToken" entry ends the call; any other value is cast to String,
        // and a non-String throws ClassCastException.
        val token = (map["pushToken"] ?: return) as String
        // isBlank also covers the empty case, so only a token with a non-whitespace character
        // reaches the SDK.
        if (token.isNotEmpty() && !token.isBlank()) {
            cleverTapApi?.let {
                it.pushDeviceToken(it.context, token, true, PushType.FCM)
            }
        }
    }

    /**
     * Returns the installed Google Play services versionCode as text, or "-1" when the package is
     * not found.
     */
    private fun googlePlayServicesVersion(): String {
        return try {
            val info = application.packageManager.getPackageInfo("com.google.android.gms", 0)
            info.versionCode.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "-1"
        }
    }

    init {
        // Credentials are set before getDefaultInstance so that the default instance is built for
        // the configured account.
        CleverTapAPI.changeCredentials(analyticsConfig.cleverTapAccountId, analyticsConfig.cleverTapAccountToken)
        cleverTapApi = CleverTapAPI.getDefaultInstance(application)
        CleverTapUtil.init(application)
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.INFO)
    }

    override fun track(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent2 -> {
                pushEvent(event.name, event.properties)

            }
            is JsonEvent -> pushEvent(event.name, afu.plume.RegexUtil.toMap(JSONObject(event.json)))
            is ProfileEvent -> {
                pushUserProfile(event.properties)
            }
            is MapTrackerEvent -> {
                // The map is passed unchanged, so a "pushToken" key in it is also sent as a device
                // token.
                registerPushToken(event.map)
            }
            is LoginEvent -> {
                // Caller properties go in first, so the fixed keys below overwrite any of the same
                // name. The map is pushed with pushProfile directly, so unlike registerPushToken
                // it runs even with an empty customer id and extracts no token.
                val mutableMapOf = mutableMapOf<String, Any?>()
                mutableMapOf.putAll(event.properties)
                mutableMapOf["Identity"] = event.userId
                mutableMapOf["CustomerId"] = analyticsConfig.customerId
                mutableMapOf["Email"] = event.email
                mutableMapOf["UserEmail"] = event.email
                val manager = application.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                val serviceInfoList = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
                mutableMapOf["VoiceOver"] = serviceInfoList.isNotEmpty()
                val resources = application.resources
                val configuration = resources.configuration
                val contentSize = configuration.fontScale
                // Upper bounds are inclusive: 0.85 is SMALL, 1.0 MEDIUM and 1.2 HUGE; a scale
                // above 1.3 or at most 0 is sent as its number, so 1.5 becomes "1.5".
                val readableFontSize = when {
                    (contentSize > 0f && contentSize <= 0.85f) -> "SMALL"
                    (contentSize > 0.85f && contentSize <= 1f) -> "MEDIUM"
                    (contentSize > 1f && contentSize <= 1.15f) -> "LARGE"
                    (contentSize > 1.15f && contentSize <= 1.3f) -> "HUGE"
                    else -> contentSize.toString()
                }
                mutableMapOf["TextSize"] = readableFontSize
                mutableMapOf["Phone Platform"] = "Android"
                mutableMapOf["GooglePlayServicesVersion"] = googlePlayServicesVersion()
                mutableMapOf["GOOGLE_PLAY_SERVICES_VERSION_CODE"] = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE.toString()
                mutableMapOf["API_VERSION"] = Build.VERSION.SDK_INT.toString()
                mutableMapOf["Device Year"] = application.deviceYear
                Logger.log("Setting after login property ${mutableMapOf.toString()}")
                cleverTapApi?.pushProfile(mutableMapOf)
            }
            is LocationEvent -> {
                // A null SDK instance or a null location returns from track with nothing done.
                onLocationEvent(cleverTapApi ?: return, event.location ?: return)
            }
            is FcmTokenEvent -> {
                cleverTapApi?.let {
                    // Sent straight to the SDK, with no customer-id or blank check, unlike a token
                    // that arrives in a map.
                    it.pushDeviceToken(it.context, event.fcmToken, true, PushType.FCM)
                }
            }
            is GaidEvent -> {
                registerPushToken(mutableMapOf("GAID" to event.gaid))
            }
            is NamedValue2 -> {
                // Increments the stored numeric value of the property by one.
                val currentValue = cleverTapApi?.let { if (!it.config.personalization) null else it.localDataStore.getProfileProperty(event.name) }
                // A missing stored value counts as zero and a stored text number is read as a number;
                // the new value is sent as text, so 2.0 becomes "3.0".
                val storedValue = (currentValue as? Number)?.toDouble() ?: currentValue?.toString()?.toDoubleOrNull() ?: 0.0
                // Nothing is stored without a customer id; with personalization off, the read is
                // always null and the value sent is "1.0".
                registerPushToken(mutableMapOf(event.name to (storedValue + 1.0).toString()))
            }
        }
    }

    private fun onLocationEvent(cleverTapAPI: CleverTapAPI, location: Location) {
        cleverTapAPI.locationFromUser = location
        val updatedMessage = "Location updated (" + location.latitude + ", " + location.longitude + ")"
        if (CleverTapAPI.getDebugLevel() > CleverTapAPI.LogLevel.DEBUG.intValue()) {
            Log.v("CleverTap", updatedMessage)
        }
        // A location ping is queued at most once every 10 seconds, and only in the foreground.
        if (CleverTapAPI.isAppForeground()) {
            val today = (System.currentTimeMillis() / 1000L).toInt()
            // Times are in seconds: with the last ping at 1000, a call at 1010 returns and a call
            // at 1011 queues a new ping.
            if (today <= cleverTapAPI.lastLocationPingTime + 10) {
                return
            }
            val context = cleverTapAPI.context
            val pingEvent = JSONObject()
            cleverTapAPI.postAsyncSafely(`CleverTapAPI$3`(cleverTapAPI, pingEvent, 2, context))
            cleverTapAPI.lastLocationPingTime = today
            val queuedMessage = "Queuing location ping event for location (" + location.latitude + ", " + location.longitude + ")"
            if (CleverTapAPI.getDebugLevel() > CleverTapAPI.LogLevel.DEBUG.intValue()) {
                Log.v("CleverTap", queuedMessage)
                return
            }
        }
    }

}

/*
 * Keeps the server's push token in sync. startPushRegistrationService runs on GlobalScope,
 * refreshing the token for the configured sender before calling publishPushToken, which reads the
 * stored token after that refresh. Registration happens only with a valid session and a non-empty
 * token. A successful response leads to trackPushRegistration, which sends analytics events and
 * clears the stored refresh timestamp.
 */
package app.core

import com.obvaria.app.api.customer.GcmTokenResponse
import com.obvaria.gopay.sdk.widget.deeplink.PaymentWidgetDeeplinkHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationTokenPublisher(
    private val notificationComponent: PushNotificationManager,
    private val coreAuth: CoreAuthService,
    private val launcherAnalyticsTracker: PaymentWidgetDeeplinkHandler) {

    private fun publishPushToken() {
        val pushToken = notificationComponent.persistence.pushToken
        val isValidRegistration = coreAuth.isSessionValid() && !StringUtils.isEmpty(pushToken)
        if (isValidRegistration) {
            // The error callback is empty, so a failed registration leaves the refresh timestamp
            // unchanged, unlike the success path.
            coreAuth.registerGcmToken(pushToken).subscribe(
                    createSubscriber<GcmTokenResponse>(
                            { trackPushRegistration(pushToken) },
                            {}))
        }
    }

    private fun trackPushRegistration(pushToken: String) {
        if (!StringUtils.isEmpty(pushToken)) {
            launcherAnalyticsTracker.eventTracker.track(FcmTokenEvent(pushToken))
            val properties = mutableMapOf<String, String>()
            properties["pushToken"] = pushToken
            properties["pushTokenUpdateTime"] = DateFormatter.formatCurrentTime()
            launcherAnalyticsTracker.eventTracker.track(AnalyticsEvent2("Push Token Updated", properties))
        }
        launcherAnalyticsTracker.trackPushTokenRefreshed()
        // We reset the timestamp once the refresh completes successfully.
        notificationComponent.persistence.tokenRefreshTimeStamp = ""
    }

    fun startPushRegistrationService() {
        GlobalScope.launch {
            val fcmTokenRefresher = FcmTokenRefresher(notificationComponent.persistence)
            fcmTokenRefresher.refreshToken(notificationComponent.notificationConfig.senderId)
            publishPushToken()
        }
    }
}

/*
 * Starts splash-time work in the constructor when the session is valid. It subscribes to a
 * customer profile fetch whose result and errors are ignored. It also launches a coroutine that
 * compares the system notification setting with the stored one. The push status is tracked every
 * time; when the two differ, the stored state is updated and a blocked event with the current time
 * is tracked. unBindLifecycle stops both.
 */
package app.core

import android.app.Application
import android.support.v4.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

class SplashPresenter(
    val coreAuth: CoreAuthService,
    val eventTracker: EventTracker,
    private val notifications: PushNotificationManager,
    private val application: Application,
    private val splashCoroutineScope: CoroutineScope
) {

    val subscriptions = CompositeSubscription()

    init {
        // With no valid session, neither the profile fetch nor the notification check runs.
        if (coreAuth.isSessionValid()) {
            val obs = coreAuth.fetchCustomerProfile()
            subscriptions.add(obs.subscribe(createSubscriber(NoOpProfileHandler, NoOpErrorHandler)))

            splashCoroutineScope.launch {
                val isEnabled = NotificationManagerCompat.from(application).areNotificationsEnabled()
                val notification = notifications.enabled
                recordMsgPushStatus(isEnabled)
                // Only a change against the stored flag is saved and reported, e.g. stored true
                // but system false records Notification Blocked = true.
                if (isEnabled != notification) {
                    notifications.persistence.notificationEnableState = isEnabled
                    recordNotificationBlocked(isEnabled)
                }
            }
        }
    }


    fun trackEvent(event: AnalyticsEvent) {
        eventTracker.track(event)
    }

    /**
     * Called when the splash screen goes away: drops the profile fetch and stops the push status
     * check if they are still running.
     */
    fun unBindLifecycle() {
        // clear, unlike unsubscribe, leaves the composite usable for later additions.
        subscriptions.clear()
        // Cancelling the scope is final: any later launch on it is cancelled at once.
        splashCoroutineScope.cancel()
    }

    private fun recordNotificationBlocked(isEnabled: Boolean) {
        val formattedDate = DateFormatter.formatCurrentTime()
        eventTracker.track(MapTrackerEvent(mutableMapOf("Notification Blocked" to !isEnabled, "Notification Blocked Date" to formattedDate)))
    }

    private fun recordMsgPushStatus(isEnabled: Boolean) {
        eventTracker.track(MapTrackerEvent(mutableMapOf("MSG-push" to isEnabled)))
    }
}

/*
 * Turns push payloads whose "handler" is gosend into notifications that open SendActivity.
 * canHandle decides whether a payload belongs here, and buildNotification then uses its "title"
 * and "message" entries. getIntent builds the tap target from the payload, adding the deeplink as
 * data, the booking id, and a delivery type read from the deeplink's last path segment.
 */
package com.obvaria.app.kilatrewrite.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.CompatService
import app.core.Inject
import app.core.NotificationHandler
import app.core.LocalizedStringProvider
import android.support.v4.app.NotificationCompat
import com.obvaria.app.kilatrewrite.DeliveryType
import com.obvaria.app.kilatrewrite.SendActivity
import com.obvaria.app.kilatrewrite.deps.SendRewriteDepsProvider

class SendRewriteNotificationHandler(private val context: Context,
                                     private val notificationHelper: CompatService
) : NotificationHandler {

    @Inject
    lateinit var firebaseRemoteConfigService: LocalizedStringProvider

    /**
     * The application context must implement SendRewriteDepsProvider, or this cast throws;
     * injection fills the lateinit field during construction.
     */
    init {
        (context.applicationContext as SendRewriteDepsProvider).provideSendRewriteDeps().inject(this)
    }

    override fun getContext(): Context = context

    override fun buildNotification(payload: Map<String, String>): NotificationCompat.Builder {
        val title = payload["title"]
        val content = payload["message"]

        return notificationHelper.buildNotification(title, content, 0, getNotificationIntent(payload))
    }

    fun getNotificationIntent(payload: Map<String, String>): Intent = getIntent(payload)

    private fun getIntent(payload: Map<String, String>): Intent {
        val intent = Intent(context, SendActivity::class.java)

        val uriBit = payload["deeplink"]
        // A missing deeplink leaves the intent without data.
        val uri = uriBit?.let { Uri.parse(it) }

        intent.data = uri

        // If SendActivity is already in the task, the activities above it are finished and it
        // receives this intent.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        intent.putExtra(SendActivity.IS_SOURCE_NOTIFICATION, true)
        if (payload["booking_id"] != null) {
            intent.putExtra(SendActivity.ORDER_NUMBER_INTENT_KEY, payload["booking_id"])
        }

        // Matches the last path segment, ignoring case, with INSTANT checked first. For example, a
        // deeplink ending in "/instant" gets INSTANT, while no deeplink or any other segment adds
        // no delivery type.
        if (uri?.lastPathSegment.equals(DeliveryType.INSTANT.value, ignoreCase = true)) {
            intent.putExtra(SendActivity.DELIVERY_TYPE_INTENT_KEY, DeliveryType.INSTANT)
        } else if (uri?.lastPathSegment.equals(DeliveryType.SAMEDAY.value, ignoreCase = true)) {
            intent.putExtra(SendActivity.DELIVERY_TYPE_INTENT_KEY, DeliveryType.SAMEDAY)
        }

        return intent
    }

    override fun canHandle(payload: Map<String, String>): Boolean {
        // A missing handler entry gives false, and the comparison ignores case, so "GoSend" is
        // accepted.
        return payload["handler"]?.equals("gosend", ignoreCase = true) ?: false
    }

}

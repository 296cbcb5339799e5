/*
 * Routes one incoming push payload to a push handler and, when that handler asks for it, posts a
 * system notification. dispatch stores the map in the payload field, gives it a notification id
 * and a handler key, picks the handler, then passes the same map to process. showNotification
 * reads the id back from payload, so dispatch must run before the other methods, and each call
 * replaces the previous message. The map is changed in place, so the caller sees the added keys.
 */
package app.core

import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import android.support.v4.content.ContextCompat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

class NotificationDispatcher(
    private val notificationPersistence: NotificationPersistence,
    private val notificationConfig: NotificationConfig,
    private val defaultHandler: PushHandler
) {

    /**
     * Set by dispatch and read by findHandler and showNotification; reading it before the first
     * dispatch throws UninitializedPropertyAccessException.
     */
    private lateinit var payload: MutableMap<String, Any?>

    fun dispatch(
        handlers: List<PushHandler>,
        messageAsMap: MutableMap<String, Any?>
    ) {
        payload = messageAsMap
        assignNotificationId(payload)
        setDefaultHandlerKey(payload)
        val handler = findHandler(handlers)
        process(handlerName = handler, message = messageAsMap)
    }

    private fun assignNotificationId(map: MutableMap<String, Any?>) {
        // An existing value is kept when its string form parses as an Int, so "42" or 42 both give
        // 42; a missing key turns into the text "null", which does not parse, so the persisted
        // counter is incremented, stored back and used, e.g. a stored 7 yields 8.
        map["notification_id"] = map["notification_id"].toString().toIntOrNull()
            ?: notificationPersistence.run {
                notificationId = notificationId + 1
                notificationId
            }.also { notificationPersistence.notificationId = it }
    }

    companion object NotificationDispatcher {
        private fun createChannel(
            builder: NotificationCompat.Builder,
            handler: PushHandler
        ) {
            val notificationManager = handler.context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            val id = handler.channelId
            val name = handler.channelName
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The channel is created only when no channel with this id exists yet; later calls
            // reuse it.
            if (notificationManager.getNotificationChannel(id) == null) {
                val notificationChannel = NotificationChannel(id, name, importance)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            builder.setChannelId(id)
        }

        private fun setDefaultHandlerKey(map: MutableMap<String, Any?>) {
            // This key wins even over an existing "handler" value; otherwise an existing value is
            // kept and only a missing one becomes "default_handler".
            if (map.containsKey("sendbird")) {
                map["handler"] = "sendbird"
            } else {
                if (!map.containsKey("handler")) {
                    map["handler"] = "default_handler"
                }
            }
        }
    }

    private fun findHandler(handlers: List<PushHandler>): PushHandler {
        // Handlers are tried in list order and the first match wins; an empty list or no match
        // falls back to the constructor's defaultHandler.
        return handlers.firstOrNull {
            it.isUninstallTracking(payload)
        } ?: defaultHandler
    }

    private fun process(
        handlerName: PushHandler,
        message: MutableMap<String, Any?>
    ) {
        // Both checks read the same message before any branch runs.
        val displayNotification = handlerName.shouldShowNotification(message)
        val hasSuppressedNotification = handlerName.isSuppressed(message)
        if (displayNotification) {
            if (hasSuppressedNotification) {
                // Runs only when the notification is both to be shown and suppressed, and before
                // the builder is requested.
                handlerName.onTokenRefreshed(message)
            }
            val builder =
                handlerName.handleNotification(message)

            // A null builder skips both the icon step and the posting step.
            builder?.setSmallIcon(R.drawable.ic_notification_wrapper)
            builder?.let {
                showNotification(
                    builder = builder,
                    handler = handlerName
                )
            }
        } else {
            // When the handler declines to show, this is the only callback made.
            handlerName.onNotificationDismissed(message)
        }
    }

    private fun showNotification(
        builder: NotificationCompat.Builder,
        handler: PushHandler
    ) {
        // Notification channels exist only from Android O, so older versions skip channel creation
        // and keep the builder's own channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(builder, handler)
        }
        builder.setSmallIcon(R.drawable.ic_notification_wrapper)
        builder.setColor(ContextCompat.getColor(handler.context, R.color.color_primary))

        val notificationManager = NotificationManagerCompat.from(handler.context)
        // The cast expects the Int stored by assignNotificationId; posting with an id that is
        // still shown replaces that notification.
        notificationManager.notify((payload["notification_id"] as Int), builder.build())
    }
}

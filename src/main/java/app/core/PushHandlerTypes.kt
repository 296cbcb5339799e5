package app.core

import android.support.v4.app.NotificationCompat

/** A push payload, as handed to a [PushHandler]. */
typealias Data = Map<String, Any?>

/** The notification a [PushHandler] builds for a payload. */
typealias HandledNotification = NotificationCompat.Builder

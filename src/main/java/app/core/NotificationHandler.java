package app.core;

import android.support.v4.app.NotificationCompat;

import android.content.Context;

import java.util.Map;

/**
 * Interface for notification handler.
 */
public interface NotificationHandler
{
    /**
     * Returns the notification.
     *
     * @return the notification builder.
     */
    NotificationCompat.Builder buildNotification(Map<String, String> notificationData);

    /**
     * Returns whether this handler can handle the received notification.
     *
     * @param notificationData
     *            the notification data.
     * @return a boolean.
     */
    boolean canHandle(Map<String, String> notificationData);

    /**
     * Returns the application context for notification builder.
     */
    Context getContext();
}

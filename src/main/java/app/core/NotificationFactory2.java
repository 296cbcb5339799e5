/*
 * Produces either a notification builder or a finished notification.
 */
package app.core;

import android.app.Notification;

public interface NotificationFactory2 {

    Notification.Builder createNotificationBuilder();

    Notification buildNotification();

}

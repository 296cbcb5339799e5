/*
 * Sets up push notification state for the app. It creates one NotificationPersistence over the
 * application, reads its stored values into final fields once at construction, and builds a
 * NotificationDispatcher from that persistence, the config and a PushNotificationFactory. The
 * fields are a snapshot, so later changes in persistence do not update them.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;

public final class PushNotificationManager {
    public NotificationConfig notificationConfig;
    public final String senderId;
    private final PushNotificationFactory channel;
    public final NotificationPersistence persistence;
    public final String token;
    public final boolean enabled;
    public final NotificationDispatcher dispatcher;

    public PushNotificationManager(Application application, NotificationConfig notificationConfig) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(notificationConfig, "notificationConfig");
        this.notificationConfig = notificationConfig;
        this.persistence = new NotificationPersistence(application);
        this.token = this.persistence.getTokenRefreshTimeStamp();
        this.senderId = this.persistence.getPushToken();
        this.enabled = this.persistence.getNotificationEnableState();
        this.channel = new PushNotificationFactory(this.notificationConfig.defaultTitle, this.notificationConfig.defaultDeeplink, 2131231795, application);
        this.dispatcher = new NotificationDispatcher(this.persistence, this.notificationConfig, this.channel);
    }
}

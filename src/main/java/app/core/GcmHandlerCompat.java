/*
 * Presents a notification handler through the push handler interface under a given identifier.
 * Building a notification, reading the context and the uninstall-tracking test are delegated to
 * the wrapped handler. The rest of the interface answers with fixed values, so every payload is
 * shown and none is suppressed, while dismissal and token refresh do nothing beyond the null
 * check.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

import java.util.Map;

public final class GcmHandlerCompat implements PushHandler {
    private final NotificationHandler handler;
    private final String handlerIdentifier;

    @Override
    public Context getContext() {
        Context context = this.handler.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "gcmHandler.getContext()");
        return context;
    }

    @Override
    public String getProviderName() {
        return this.handlerIdentifier;
    }

    @Override
    public NotificationCompat.Builder handleNotification(Map<String, ? extends Object> payload) {
        Intrinsics.checkParameterIsNotNull(payload, "payload");
        // The payload map is passed on as a raw Map with no conversion of its values.
        NotificationCompat.Builder notification = this.handler.buildNotification((Map)payload);
        Intrinsics.checkExpressionValueIsNotNull(notification, "gcmHandler.buildNotifica…d as Map<String, String>)");
        return notification;
    }

    @Override
    public void onNotificationDismissed(Map<String, ? extends Object> payload) {
        Intrinsics.checkParameterIsNotNull(payload, "payload");
    }

    @Override
    public boolean shouldShowNotification(Map<String, ? extends Object> payload) {
        Intrinsics.checkParameterIsNotNull(payload, "payload");
        return true;
    }

    @Override
    public boolean isSuppressed(Map<String, ? extends Object> payload) {
        Intrinsics.checkParameterIsNotNull(payload, "payload");
        return false;
    }

    @Override
    public boolean isUninstallTracking(Map<String, ? extends Object> payload) {
        Intrinsics.checkParameterIsNotNull(payload, "payload");
        // Reports uninstall tracking exactly when the wrapped handler says it can handle the
        // payload.
        return this.handler.canHandle((Map)payload);
    }

    @Override
    public void onTokenRefreshed(Map<String, ? extends Object> payload) {
        Intrinsics.checkParameterIsNotNull(payload, "payload");
    }

    /**
     * Channel id and name are constants, the same for every identifier.
     */
    @Override
    public String getChannelId() {
        return "gojek_notification_channel";
    }

    @Override
    public String getChannelName() {
        return "Go-Jek";
    }

    @Override
    public String toString() {
        // For an identifier gcm this yields gcm:GcmHandlerCompat.
        return this.handlerIdentifier + ":GcmHandlerCompat";
    }

    public GcmHandlerCompat(NotificationHandler gcmHandler, String handlerIdentifier) {
        Intrinsics.checkParameterIsNotNull(gcmHandler, "gcmHandler");
        Intrinsics.checkParameterIsNotNull(handlerIdentifier, "handlerIdentifier");
        this.handler = gcmHandler;
        this.handlerIdentifier = handlerIdentifier;
    }
}

/*
 * Implements PushHandler for one push provider whose only payload-dependent answer is whether a
 * payload carries the "af-uinstall-tracking" key. Every other payload method first checks that the
 * payload is non-null. Suppression and display then both answer false, handleNotification returns
 * no builder, and token refresh and dismissal have no effect. The channel id, channel name and
 * provider name are fixed strings.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

import java.util.Map;

public final class AppsFlyerPushHandler implements PushHandler {
    private final Context context;
    private final String providerName = "appsflyer";

    @Override
    public final String getChannelName() {
        return "Acme";
    }

    @Override
    public final String getChannelId() {
        return "gojek_notification_channel";
    }

    public AppsFlyerPushHandler(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final String getProviderName() {
        return this.providerName;
    }

    @Override
    public final boolean isUninstallTracking(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "payload");
        // Only the presence of the key counts; its value, even a null one, is not read.
        return map.containsKey("af-uinstall-tracking");
    }

    @Override
    public final boolean isSuppressed(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "payload");
        return false;
    }

    @Override
    public final void onTokenRefreshed(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "payload");
    }

    @Override
    public final boolean shouldShowNotification(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "payload");
        // Returning false here means no payload handled by this class is marked for display,
        // whatever it contains.
        return false;
    }

    @Override
    public final NotificationCompat.Builder handleNotification(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "payload");
        return null;
    }

    @Override
    public final void onNotificationDismissed(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "payload");
    }
}

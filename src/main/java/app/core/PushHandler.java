/*
 * Contract for one push provider. It names its notification channel and provider, and answers
 * per-payload questions about uninstall tracking, suppression and display. It also builds a
 * notification and reacts to token refresh and dismissal.
 */
package app.core;

import android.support.v4.app.NotificationCompat;

import android.content.Context;

import java.util.Map;

public interface PushHandler {
    String getChannelId();

    String getChannelName();

    Context getContext();

    String getProviderName();

    NotificationCompat.Builder handleNotification(Map<String, ? extends Object> map);

    boolean isSuppressed(Map<String, ? extends Object> map);

    boolean isUninstallTracking(Map<String, ? extends Object> map);

    void onNotificationDismissed(Map<String, ? extends Object> map);

    void onTokenRefreshed(Map<String, ? extends Object> map);

    boolean shouldShowNotification(Map<String, ? extends Object> map);
}

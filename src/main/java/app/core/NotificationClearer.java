package app.core;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Removes the app's notifications from the status bar.
 */
public final class NotificationClearer {
    private final NotificationManagerCompat manager;

    private NotificationClearer(NotificationManagerCompat manager) {
        this.manager = manager;
    }

    public static NotificationClearer from(Context context) {
        return new NotificationClearer(NotificationManagerCompat.from(context));
    }

    /** Cancels every notification the app has shown, for callers holding only a context. */
    public static void clear(Context context) {
        from(context).clear();
    }

    /** Cancels every notification the app has shown. */
    public void clear() {
        this.manager.cancelAll();
    }
}

/*
 * Static logging helpers. The section calls do nothing except that endSection lowers a counter and
 * returns 0. warnOnce logs each distinct message once for the life of the class, tracked in
 * warnedMessages.
 */
package app.core;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class LottieLogger {
    public static boolean loggingEnabled = false;
    private static int remaining = 0;
    private static final Set<String> warnedMessages = new HashSet<>();

    public static void beginSection() {
    }

    public static float endSection() {
        // The guard keeps the counter from going below zero.
        if (remaining > 0) {
            remaining--;
        }
        return 0.0f;
    }

    public static void reset() {
    }

    public static void warnOnce(String message) {
        if (!warnedMessages.contains(message)) {
            Log.w("LOTTIE", message);
            warnedMessages.add(message);
        }
    }
}

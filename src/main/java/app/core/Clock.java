/*
 * Wraps the two time reads behind an interface. SYSTEM backs elapsedRealtime with Android's time
 * since boot and currentTimeMillis with the wall clock.
 */
package app.core;

import android.os.SystemClock;

public interface Clock {
    public static final Clock SYSTEM = new Clock() {
        @Override
        public final long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }

        @Override
        public final long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    };

    long currentTimeMillis();

    long elapsedRealtime();
}

// Stand-in for the Firebase Performance SDK (not served by any registry): only the members this app calls.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

/** Measures the time between start and stop; the measurement is kept here and reported nowhere. */
public class Trace {
    private final String name;
    private long startMillis = -1;
    private long durationMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        if (startMillis < 0) {
            startMillis = SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        if (startMillis >= 0 && durationMillis < 0) {
            durationMillis = SystemClock.elapsedRealtime() - startMillis;
        }
    }

    public String getName() {
        return name;
    }
}

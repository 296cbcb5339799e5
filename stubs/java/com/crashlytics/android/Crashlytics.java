// Stand-in for the Crashlytics SDK (not served by any registry): only the members this app calls; reports nothing.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

/** Crash reporting kit: keeps the user identity in memory and sends nothing anywhere. */
public class Crashlytics extends Kit {
    private static Crashlytics instance;
    private static String userIdentifier;
    private static String userName;
    private static String userEmail;
    public final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    @Override
    protected void onStart() {
        synchronized (Crashlytics.class) {
            instance = this;
        }
    }

    /** Records a caught exception: there is no report service, it is only written to logcat when enabled. */
    public static void logException(Throwable throwable) {
        Crashlytics crashlytics;
        synchronized (Crashlytics.class) {
            crashlytics = instance;
        }
        if (crashlytics != null && !crashlytics.core.isDisabled()) {
            Log.w("Crashlytics", "Non-fatal exception", throwable);
        }
    }

    public static synchronized void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static synchronized void setUserName(String name) {
        userName = name;
    }

    public static synchronized void setUserEmail(String email) {
        userEmail = email;
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}

// Stand-in for the ride-sharing consumer SDK's usage logger: only the members this app calls.
package app.core;

import android.content.Context;

public final class SdkUsageLogger {
    private SdkUsageLogger() {
    }

    /** Records that the SDK was initialised (SDK version, device fingerprint); the stand-in keeps nothing. */
    public static void logInitialization(Context context, String sdkVersion, String fingerprint) {
    }
}

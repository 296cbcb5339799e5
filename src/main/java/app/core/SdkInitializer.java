package app.core;

import android.content.Context;

import com.facebook.FacebookSdk;

/**
 * Starts the social SDK at app start, before the app's events are logged through it: setup
 * initializes it with the application context, start turns on its automatic app event logging.
 */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void setup(Context context) {
        FacebookSdk.sdkInitialize(context.getApplicationContext());
    }

    public static void start() {
        FacebookSdk.setAutoLogAppEventsEnabled(true);
    }
}

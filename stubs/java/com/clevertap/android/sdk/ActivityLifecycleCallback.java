// Stand-in for the CleverTap SDK's ActivityLifecycleCallback (not served by any registry): only the member this app calls.
package com.clevertap.android.sdk;

import android.app.Application;

/**
 * Lets CleverTap follow the app's activities; called from Application.onCreate before super.onCreate.
 */
public final class ActivityLifecycleCallback {
    private ActivityLifecycleCallback() {
    }

    public static synchronized void register(Application application) {
        CleverTapAPI.registerForegroundTracker(application);
    }
}

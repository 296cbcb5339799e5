package app.core;

import android.app.Application;

/**
 * Lifecycle callbacks base that tracks whether the app is in the foreground.
 */
public abstract class BaseLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    boolean foreground;

    /** Registers these callbacks with the application once; a repeated call keeps one registration. */
    public void subscribe(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }
}

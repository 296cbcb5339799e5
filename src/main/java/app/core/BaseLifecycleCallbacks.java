package app.core;

import android.app.Application;

/**
 * Lifecycle callbacks base that tracks whether the app is in the foreground.
 */
public abstract class BaseLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    boolean foreground;
}

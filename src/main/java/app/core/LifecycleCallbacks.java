/*
 * Declares two callbacks, onResume3 and onPause, with no arguments.
 */
package app.core;

public interface LifecycleCallbacks {
    void onResume3();

    void onPause();
}

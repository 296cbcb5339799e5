package app.core;

/**
 * Callbacks for a runtime permission request result.
 */
public interface PermissionResultListener {
    void onDenied();

    void onError(int i);

    void onGranted();

    void onResult(int[] results);

    /** The host screen is in the foreground again; flows that wait on nothing ignore it. */
    default void onResume() {
    }
}

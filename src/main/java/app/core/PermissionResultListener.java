package app.core;

/**
 * Callbacks for a runtime permission request result.
 */
public interface PermissionResultListener {
    void onDenied();

    void onError(int i);

    void onGranted();

    void onResult(int[] results);
}

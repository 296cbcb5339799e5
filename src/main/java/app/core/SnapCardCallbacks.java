/*
 * Declares the callbacks a snap card screen invokes for card selection, loading state,
 * confirmation, results, retries, cancellation, teardown and errors.
 */
package app.core;

public interface SnapCardCallbacks {
    void onSelected(GoPayContact card, String balance);
    void setLoading(String message, boolean enable);
    void onConfirm();
    void onResult(String resultCode);
    void onRetry();
    void onCancel2();
    void onDestroy2();
    void showError(String errorMsg);
}

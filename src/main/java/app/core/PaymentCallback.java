package app.core;

/**
 * Callbacks for cancelling or showing a blocking error.
 */
public interface PaymentCallback {
    void onCancel();

    void showBlockingError(String str, String str2, boolean z);
}

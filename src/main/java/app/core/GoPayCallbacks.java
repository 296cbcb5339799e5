/*
 * Declares the payment lifecycle hooks (show, start, complete, cancel, retry, dismiss, hide) on
 * top of PaymentCallback.
 */
package app.core;

public interface GoPayCallbacks extends PaymentCallback {

    void onShow();

    void onShowMessage(String message);

    void onStart();

    void onStartWithMessage(String message);

    void onComplete();

    void onCompleteWithMessage(String message);

    void onCancel();


    void onRetry();

    void onDismiss();

    void onHide();
}

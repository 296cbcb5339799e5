package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;

/**
 * Listener covering all GoPay SDK screen events; implementers must provide every method.
 */
public interface GoPayEvents {
    void onBack();

    void onCancel();

    void onClear();

    void onDismiss();

    void onFinish();

    void onHide();

    void onMessage(String message);

    void onNext();

    void onOtpVerified();

    void onPause();

    void onPinSetSuccess();

    void onRefresh();

    void onResendCode();

    void onResult(String first, String second);

    void onRetry();

    void onStart();

    void onValidate();

    void showError(String message);

    boolean isEnabled();

    boolean isVisible();

    void onDeclined();

    void onCardAdded();

    void onCardRemoved();

    void onError(GoPayError goPayError);

    void onLoadStarted();

    void onOtpSent();

    void onPinChanged(String pin);

    void onPinResult(String first, String second);

    void onPinSubmitted(String pin);

    void onPinValidated(String pin);

    void onPinEntered(String pin);

    void onReset();

    void onSkip();

    void onTimeout();

    void showKeyboard();

    /** The PIN is being checked with the server. */
    void onAuthenticatePinStarted();

    /** Fetching the profile failed; the screen offers a retry. */
    void showProfileError(GoPayError goPayError);

    /** Leaves the PIN flow from its first screen. */
    void exitFlow();
}

package app.core;

/**
 * Callbacks driven by a payment flow.
 */
public interface PaymentFlowView {
    void onBack();

    void onComplete();

    void onDismiss();

    void onError(String str);

    boolean isFingerprintAvailable();

    void onMessage(String str);

    void onNoFingerprintEnrolled();

    void onStart();

    void onStop();

    // The fingerprint screen's own steps, called back through its presenter's view.
    void showSetPinDialog();

    void showAuthenticateFingerprintDialog();

    void showUpdateFingerPrintIdWithPin(String pin);

    void onAuthenticationInterrupted();

    void onFingerPrintNotEnrolled();

    void somethingWentWrong();

    void onRootedDeviceDetected();

    void onFingerprintError(boolean shouldCancel);

    void onFingerprintSuccess();
}

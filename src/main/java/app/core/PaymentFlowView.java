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
}

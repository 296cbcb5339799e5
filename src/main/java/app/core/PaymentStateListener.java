package app.core;

/**
 * Callbacks for payment screen state changes.
 */
public interface PaymentStateListener {
    void onClosed();

    void onFailure(String str);

    void onLoaded();

    void onLoading();

    void onReset();

    void onSuccessState();
    /** Closes the screen when the sensor cannot be used (also left mid-scan). */
    void onHardwareUnavailable();
}

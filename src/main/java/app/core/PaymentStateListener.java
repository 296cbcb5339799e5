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
}

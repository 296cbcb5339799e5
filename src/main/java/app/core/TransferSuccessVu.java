package app.core;

/**
 * Transfer success screen as TransferSuccessPresenter drives it: authentication prompts and chat
 * message results.
 */
public interface TransferSuccessVu {
    boolean isFingerprintHardwareAvailable();

    boolean hasFingerprintEnrolled();

    boolean isSecurityConfigured();

    void showFingerprintSetup();

    void showPinPrompt();

    void showFingerprintAuth(String message);

    void showChatSuccess(String channelId);

    void showChatError(String error);
}

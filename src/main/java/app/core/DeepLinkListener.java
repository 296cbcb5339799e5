package app.core;

/**
 * Receives the outcome of applying a voucher.
 */
public interface DeepLinkListener {
    void onVoucherApplied();
    void onVoucherFailed(String reason);
}

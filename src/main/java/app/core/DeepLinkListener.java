/*
 * Callbacks for the outcome of applying a voucher; deep-link requests are ignored unless
 * overridden.
 */
package app.core;

public interface DeepLinkListener {
    void onVoucherApplied();
    void onVoucherFailed(String reason);

    default void onDeepLinkRequested(DeepLinkRequest request) {
    }
}

package app.core;

/**
 * Callback fired when a deep link asks to be opened, carrying the request that describes it.
 */
public interface DeepLinkListener {
    void onDeepLinkRequested(DeepLinkRequest request);
}

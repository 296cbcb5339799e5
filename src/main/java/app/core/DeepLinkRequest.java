package app.core;

/**
 * A request to open a deep link; contracts that can be driven by a deep link extend it.
 */
public interface DeepLinkRequest {
}

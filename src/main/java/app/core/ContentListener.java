package app.core;

/**
 * Receives application-level events from a ContentFrame.
 */
public interface ContentListener {
}

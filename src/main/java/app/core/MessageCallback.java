/*
 * Receives a single string message.
 */
package app.core;

public interface MessageCallback {
    void onMessage(String str);
}

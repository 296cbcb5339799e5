/*
 * Callback pair that reports a status with a message and signals when work is done.
 */
package app.core;

public interface StatusCallback {
    void onDone();

    void onStatus(String status, String message);
}

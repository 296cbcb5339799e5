/*
 * Listener with two outcomes: onCodeReceived passes along a string, while onTimeout carries no
 * data.
 */
package app.core;

public interface OtpCallback3 {
    void onCodeReceived(String str);

    void onTimeout();
}

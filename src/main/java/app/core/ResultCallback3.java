/*
 * Declares a callback that receives a message with a detail and a completion signal.
 */
package app.core;

public interface ResultCallback3 {
    void result(String message, String detail);

    void onComplete();
}

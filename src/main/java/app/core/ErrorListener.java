/*
 * Single-method callback that is handed a Throwable describing an error.
 */
package app.core;

public interface ErrorListener {
    void onError(Throwable error);
}

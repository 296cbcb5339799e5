/*
 * Callback with a completion signal and a two-string result.
 */
package app.core;

public interface GoPayBcaCardCallback {
    void onComplete();

    void onResult(String str, String str2);
}

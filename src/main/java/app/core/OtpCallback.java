/*
 * Reports an outcome: a string value on success, and no value on failure.
 */
package app.core;

public interface OtpCallback {

    void onSuccess(String value);

    void onFailure();
}

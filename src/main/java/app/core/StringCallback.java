/*
 * One-method callback that receives a single string value.
 */
package app.core;

public interface StringCallback {
    void onValue(String value);
}

/*
 * Callback that receives a single string value through onValue.
 */
package app.core;

public interface StringCallback3 {
    void onValue(String value);
}

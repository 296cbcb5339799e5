/*
 * Callback that receives a single value of type T.
 */
package app.core;

public interface ValueCallback2<T> {
    void onValue(T t);
}

/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package app.core;

public interface Callback {
    void invoke();
}

/*
 * Declares a single no-argument callback, onDismiss, for implementers to handle.
 */
package app.core;

public interface Dismissible {
    void onDismiss();
}

/*
 * Single no-argument callback interface signalling that an action has completed.
 */
package app.core;

public interface ActionCallback {
    void onComplete();
}

/*
 * Adds cards by their state listener and reports whether one exists.
 */
package app.core;

public interface SnapCardHost {
    void addCard(SnapCardStateListener stateListener);

    boolean hasCard(SnapCardStateListener stateListener);

}

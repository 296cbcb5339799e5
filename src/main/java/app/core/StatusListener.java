/*
 * Callbacks a listener receives when something is shown, hidden or reset.
 */
package app.core;

public interface StatusListener {
    void onHide();

    void onReset();

    void onShow();
}

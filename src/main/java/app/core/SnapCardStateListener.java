/*
 * Card callbacks for expand, collapse and dismiss, plus a visibility check.
 */
package app.core;

public interface SnapCardStateListener {
    void onExpanded();
    void onCollapsed();
    boolean isVisible();
    void onDismissed();
}

/*
 * Contract for views whose nested scrolling can be read, switched on or off, and stopped.
 */
package app.core;

public interface NestedScrollable {
    boolean isNestedScrollingEnabled();

    void setNestedScrollingEnabled(boolean z);

    void stopNestedScroll();
}

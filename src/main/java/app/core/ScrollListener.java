/*
 * Receives page-change and refresh events.
 */
package app.core;

public interface ScrollListener {
    void onPageChanged(int i);

    void onRefresh();
}

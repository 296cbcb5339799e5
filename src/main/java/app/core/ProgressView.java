/*
 * Contract for toggling an empty state, refreshing, and giving a title.
 */
package app.core;

public interface ProgressView {
    void showEmpty();

    String getTitle();

    void refresh();

    void hideEmpty();
}

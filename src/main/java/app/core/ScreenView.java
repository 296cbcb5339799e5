/*
 * Small view contract held by WebViewHelper: show content, show an error, and report visibility.
 */
package app.core;

public interface ScreenView {
    void showContent();

    boolean isVisible();

    void showError();
}

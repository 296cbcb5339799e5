package app.core;

/**
 * Shared error display of a screen: a titled message, and the call that closes the screen once done.
 */
public interface ErrorView {
    void showTitledMessage(String title, String message);

    void onDone();
}

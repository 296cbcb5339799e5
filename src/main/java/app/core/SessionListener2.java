/*
 * Receives session events: open, close, reset, search and link clicks.
 */
package app.core;

public interface SessionListener2 {
    void onClose();

    void onLinkClicked(String str);

    void onOpen();

    void onReset();

    void onSearch(String str);
}

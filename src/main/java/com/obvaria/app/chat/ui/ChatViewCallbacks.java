/*
 * Screen reactions that ChatSessionController posts to the main thread on retry events.
 */
package com.obvaria.app.chat.ui;

public interface ChatViewCallbacks {
    void onChatClosed();

    void onChatOpened();

    void onChatRefresh();
}

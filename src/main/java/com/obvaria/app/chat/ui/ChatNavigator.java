/*
 * Navigation hooks: open or close the chat, or handle an incoming intent.
 */
package com.obvaria.app.chat.ui;

import android.content.Intent;

public interface ChatNavigator {
    void closeChat();

    void handleIntent(Intent intent);

    void openChat();
}

package app.core;

import com.obvaria.app.chat.ui.GoChatButton;
import com.obvaria.app.chat.ui.GoChatFAB;
import com.obvaria.app.chat.ui.chatv3.GoChatActivityV3;

/**
 * The chat component: the connection presenter and the injection of the chat screen, FAB and
 * button.
 */
public interface ChatComponentApi {
    ChatConnectionManager getPresenter();

    void injectActivity(GoChatActivityV3 activity);

    void injectFab(GoChatFAB fab);

    void injectButton(GoChatButton button);
}

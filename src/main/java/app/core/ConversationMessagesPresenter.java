/*
 * Pairs the conversation messages view with the network service it relies on. Both are required at
 * construction and fixed afterwards. The canned-messages subscriber reaches back through the view
 * field to update the screen.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversationsui.network.ConversationsUiNetworkService;

public final class ConversationMessagesPresenter {
    final ConversationsMessagesView view;
    public final ConversationsUiNetworkService networkService;

    public ConversationMessagesPresenter(ConversationsMessagesView conversationsMessagesView, ConversationsUiNetworkService conversationsUiNetworkService) {
        Intrinsics.checkNotNullParameter(conversationsMessagesView, "conversationsMessagesView");
        Intrinsics.checkNotNullParameter(conversationsUiNetworkService, "networkService");
        this.view = conversationsMessagesView;
        this.networkService = conversationsUiNetworkService;
    }
}

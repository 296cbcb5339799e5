package app.core;

import com.obvaria.conversations.network.ConversationsApi;

/**
 * The conversations endpoints as the repository and the contact jobs receive them.
 */
public final class ConversationsApi2 {
    public final ConversationsApi conversationsApi;

    public ConversationsApi2(ConversationsApi conversationsApi) {
        this.conversationsApi = conversationsApi;
    }
}

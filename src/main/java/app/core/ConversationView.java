/*
 * Callbacks for a conversation screen: start, stop and destroy lifecycle hooks, plus delivery of
 * an incoming message with its channel response.
 */
package app.core;

import com.obvaria.conversations.network.ChannelResponse;
import com.obvaria.conversationsui.utils.ConversationsMessageStub;

public interface ConversationView {
    void onDestroy();

    void onMessageReceived(ChannelResponse channelResponse, ConversationsMessageStub conversationsMessageStub);

    void onStart();

    void onStop();
}

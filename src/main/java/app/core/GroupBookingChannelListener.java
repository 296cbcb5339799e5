/*
 * Callback for the three stages of creating a group booking channel: started, success with a
 * string, or error.
 */
package app.core;

import com.obvaria.conversations.network.ConversationsNetworkError;

public interface GroupBookingChannelListener {
    void onGroupBookingChannelCreationError(ConversationsNetworkError conversationsNetworkError);

    void onGroupBookingChannelCreationStarted();

    void onGroupBookingChannelCreationSuccess(String str);
}

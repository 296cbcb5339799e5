package app.core

import com.obvaria.conversations.network.ConversationsNetworkError
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException

/**
 * Loads a group booking channel by id, reporting the result through exactly one of the two
 * callbacks.
 */
internal class GetRefreshedGroupBookingChannelAction(
    private val client: SendBirdClient,
    private val channelId: String,
    private val onError: (ConversationsNetworkError) -> Unit,
    private val onSuccess: (GroupChannel) -> Unit
) {

    suspend operator fun invoke() {
        // Without a live connection the channel is not requested and onError receives a fixed
        // connection error.
        if (client.connectIfDisconnected()) {
            GroupChannel.getChannel(channelId,
                object : GroupChannel.GroupChannelGetHandler {
                    override fun onResult(channel: GroupChannel?, e: SendBirdException?) {
                        if (e != null) {
                            ChatLogger.logError("Conversations", e.message ?: "SendbirdException", e)
                            onError(ConversationsNetworkError(e))
                            // The error is reported after onError has already been called, so a
                            // throw here does not stop the caller being told.
                            client.reportError(
                                e.message ?: "Get Channel error",
                                "Get Channel With URL"
                            )
                        } else {
                            // On success the channel is passed on to fetchChannelInfo, which is
                            // responsible for calling onSuccess or onError.
                            client.fetchChannelInfo(channelId, onSuccess, onError, channel)
                        }
                    }
                }
            )
        } else {
            onError(ConversationsNetworkError(Throwable("Cannot connect to sendbird")))
        }
    }
}

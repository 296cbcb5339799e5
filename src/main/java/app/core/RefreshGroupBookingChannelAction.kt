package app.core

import com.obvaria.conversations.network.ConversationsNetworkError
import com.sendbird.android.GroupChannel

internal class RefreshGroupBookingChannelAction(
    val client: SendBirdClient,
    private val groupChannel: GroupChannel?,
    val onError: (ConversationsNetworkError) -> Unit,
    val onSuccess: (ChannelDetails) -> Unit,
    val channelId: String
) {

    /**
     * Refreshes the given channel; a null channel produces neither callback.
     */
    suspend operator fun invoke() {
        if (client.connectIfDisconnected()) {
            groupChannel?.refresh(
                RefreshChannelCallback(
                    groupChannel, this
                )
            )
        } else {
            // Without a connection no refresh is attempted and onError gets a fixed error.
            onError(ConversationsNetworkError(Throwable("Cannot connect to sendbird")))
        }
    }
}

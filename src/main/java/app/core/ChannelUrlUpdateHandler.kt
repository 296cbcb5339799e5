package app.core

import com.sendbird.android.GroupChannel

internal class ChannelUrlUpdateHandler(
    private val client: SendBirdClient,
    private val channelUrl: String
) {

    /**
     * Makes the channel current and stores its unread count as zero.
     */
    operator fun invoke(it: GroupChannel) {
        client.currentChannel = it
        it.markAsRead()
        client.conversationsDbPersister.updateUnreadCount(channelUrl, 0)
    }

}

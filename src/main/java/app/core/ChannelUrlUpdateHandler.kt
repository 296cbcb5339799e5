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
        client.setCurrentChannel(it)
        it.ˋ()
        client.getDbPersister().setUnreadCount(channelUrl, 0)
    }

}

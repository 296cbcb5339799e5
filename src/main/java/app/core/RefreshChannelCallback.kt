package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.conversations.network.ConversationsNetworkError
import com.obvaria.conversations.network.data.Member
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException

/**
 * Turns the refresh result into a ChannelDetails for the parent action, or passes the error to it.
 */
internal class RefreshChannelCallback(
    private val channel: GroupChannel,
    private val parentAction: RefreshGroupBookingChannelAction
) : GroupChannel.GroupChannelRefreshHandler {

    override fun onResult(e: SendBirdException?) {
        if (e != null) {
            ChatLogger.logError("Conversations", e.message ?: "SendbirdException", e)
            // onError is called before the error is reported, matching the other channel actions.
            parentAction.onError(ConversationsNetworkError(e))
            parentAction.client.reportError(
                e.message ?: "SendbirdException",
                "Channel Refresh"
            )
        } else {
            val channelName = channel.name
            val members: List<Member> =
                channel.toMemberList()

            // The channel id fills both of the first two fields and the sixth field is always an
            // empty string.
            parentAction.onSuccess(
                ChannelDetails(
                    parentAction.channelId,
                    parentAction.channelId,
                    parentAction.client
                        .conversationsGroupBookingConfig.channelType,
                    channelName,
                    parentAction.client.getOtherMemberName(
                        channel
                    ),
                    "",
                    members,
                    channel.unreadMessageCount,
                    parentAction.client.getOtherMemberProfileUrl(
                        channel
                    )
                )
            )
        }
    }
}

/*
 * Handles the result of reading a group channel's metadata. When the read succeeds and the
 * returned map has no key equal to the channel URL, it sets the channel's flag and tracks a "Chat
 * Message Sent" event. A failed read is only logged.
 */
package app.core

import com.sendbird.android.BaseChannel
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException

internal class ChannelMetadataFetchListener(private val owner: SendBirdClient, private val groupChannel: GroupChannel, private val profileId: String) : BaseChannel.MetaDataHandler {

    override fun onResult(map: MutableMap<String, String>?, e: SendBirdException?) {
        if (e == null) {
            // Only the presence of the channel URL as a key is checked. The value stored under it
            // is never read.
            if (!map!!.containsKey(groupChannel.url)) {
                SendBirdClient.setChannelMetaFlag(groupChannel)
                owner.analyticsTracker.track(
                    "Chat Message Sent",
                    SendBirdClient.buildMessageEventProperties(groupChannel.name, groupChannel.url, profileId)
                )
            }
        } else {
            ChatLogger.debug("Conversations", "Getting channel metadata failed")
        }
    }
}

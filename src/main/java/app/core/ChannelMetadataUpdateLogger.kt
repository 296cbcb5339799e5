/*
 * Stateless handler for channel metadata updates that ignores the returned map and writes a debug
 * log line only when the update fails.
 */
package app.core

import com.sendbird.android.BaseChannel
import com.sendbird.android.SendBirdException

internal object ChannelMetadataUpdateLogger : BaseChannel.MetaDataHandler {

    override fun onResult(map: MutableMap<String, String>?, sendBirdException: SendBirdException?) {
        sendBirdException?.let {
            ChatLogger.debug("Conversations", "Updating channel metadata failed")
        }
    }
}

/*
 * Adapts a channel lookup result to the supplied success and error callbacks, and also logs and
 * reports any exception to the client.
 */
package app.core

import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException

/**
 * Callback for retrieving [GroupChannel]
 */
internal class GetChannelCallback(
    private val client: SendBirdClient,
    private val onError: (SendBirdException) -> Unit,
    private val onSuccess: (GroupChannel) -> Unit
) : GroupChannel.GroupChannelGetHandler {
    override fun onResult(channel: GroupChannel?, e: SendBirdException?) {
        // The two checks are independent: with both an exception and a channel both callbacks run,
        // and with neither nothing runs.
        if (e != null) {
            onError(e)
            ChatLogger.error("Conversations", "Fetch Group Channel ${e.message}", e)
            client.reportError(e.message ?: "Get Channel error", "Get Channel With URL")
        }
        if (channel != null) {
            onSuccess(channel)
        }
    }
}

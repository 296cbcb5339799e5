package app.core

import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException

/**
 * Callback for unblocking user
 */
class UnblockUserCallback(private val client: SendBirdClient) : SendBird.u406 {
    override fun ˊ(e: SendBirdException?) {
        if (e != null) {
            ChatLogger.error("Conversations", e.message ?: "Unblock User failed", e)
            reportError(client, e.message ?: "Unblock User error", "Unblock User")
            // The result of unblocking is published through channelUpdatedLiveData: false on
            // error, true on success.
            client.channelUpdatedLiveData.value = false
        } else {
            client.channelUpdatedLiveData.value = true
        }
    }
}

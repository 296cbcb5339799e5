/*
 * Turns the result of an unblock-user request into a boolean on the client's
 * channelChangedLiveData, logging and reporting failures first.
 */
package app.core

import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException

/**
 * Callback for unblocking user
 */
class UnblockUserCallback(private val client: SendBirdClient) : SendBird.UserUnblockHandler {
    override fun onUnblocked(e: SendBirdException?) {
        if (e != null) {
            ChatLogger.error("Conversations", e.message ?: "Unblock User failed", e)
            client.reportError(e.message ?: "Unblock User error", "Unblock User")
            client.channelChangedLiveData.value = false
        } else {
            // Success publishes true, while failure publishes false after logging.
            client.channelChangedLiveData.value = true
        }
    }
}

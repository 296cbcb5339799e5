/*
 * Turns the result of a block-user request into a boolean on the client's channelReadLiveData,
 * logging and reporting failures first.
 */
package app.core

import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException

/**
 * Callback for blocking user
 */
class BlockUserCallback(private val client: SendBirdClient) : SendBird.UserBlockHandler {
    override fun onBlocked(e: SendBirdException?) {
        // A non-null exception means failure, and its message falls back to fixed text when null.
        if (e != null) {
            ChatLogger.error("Conversations", e.message ?: "Block User failed", e)
            client.reportError(e.message ?: "Block User error", "Block User")
            client.channelReadLiveData.value = false
        } else {
            client.channelReadLiveData.value = true
        }
    }
}

package app.core

import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException

/**
 * Callback for blocking user
 */
class BlockUserCallback(private val client: SendBirdClient) : SendBird.Aux {
    override fun ˊ(e: SendBirdException?) {
        if (e != null) {
            ChatLogger.error("Conversations", e.message ?: "Block User failed", e)
            reportError(client, e.message ?: "Block User error", "Block User")
            // The result of blocking is published through readReceiptLiveData: false on error,
            // true on success.
            client.readReceiptLiveData.value = false
        } else {
            client.readReceiptLiveData.value = true
        }
    }
}

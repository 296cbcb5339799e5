package app.core

import com.obvaria.conversations.extensions.ExtensionMessage
import com.obvaria.conversations.network.ConversationsNetworkError

internal class SendExtensionMessageErrorCallback(
    private val client: SendBirdClient,
    private val onError: (ConversationsNetworkError) -> Unit,
    private val channelUrl: String,
    private val extensionMessage: ExtensionMessage
) {
    /**
     * Besides reporting the failure, the extension message is still created locally and a channel
     * event is tracked.
     */
    operator fun invoke(it: Exception) {
        ChatLogger.logError("SendExtensionMessage", it.message ?: "", it)
        onError(
            ConversationsNetworkError(
                it
            )
        )
        // The report text reuses the get-channel labels, so in reports these failures look like
        // channel lookups.
        client.reportError(
            it.message ?: "Get Channel error",
            "Get Channel With URL"
        )
        client.addFailedExtensionMessage(channelUrl, extensionMessage)
        client.trackMessageSendFailed(channelUrl, "extension_message")
    }

}

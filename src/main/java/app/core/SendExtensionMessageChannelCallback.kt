package app.core

import com.obvaria.conversations.network.ConversationsNetworkError
import com.obvaria.conversations.extensions.ExtensionMessage
import com.sendbird.android.GroupChannel

/**
 * Callback that sends the extension message to the channel it receives, forwarding both result
 * callbacks.
 */
internal class SendExtensionMessageChannelCallback(
    private val client: SendBirdClient,
    private val extensionMessage: ExtensionMessage,
    private val onSuccess: () -> Unit,
    private val onError: (ConversationsNetworkError) -> Unit
) {
    operator fun invoke(it: GroupChannel) {
        client.sendExtensionToChannel(
            it,
            extensionMessage,
            onSuccess,
            onError
        )
    }
}

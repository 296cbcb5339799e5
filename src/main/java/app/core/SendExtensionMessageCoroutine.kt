package app.core

import com.obvaria.conversations.extensions.ExtensionMessage
import com.obvaria.conversations.network.ConversationsNetworkError

/**
 * Calls [SendBirdClient.connectIfDisconnected] and, if that succeeds, fetches channel [channelUrl]
 * The channel callbacks are given [extensionMessage], [onSuccess] and [onError]
 */
internal suspend fun SendBirdClient.sendExtensionMessageCoroutine(
    sendBirdClient: SendBirdClient,
    channelUrl: String,
    extensionMessage: ExtensionMessage,
    onSuccess: () -> Unit,
    onError: (ConversationsNetworkError) -> Unit
) {
    // When the connection check fails, neither onSuccess nor onError is called, so callers get no
    // result at all.
    if (sendBirdClient.connectIfDisconnected()) {
        sendBirdClient.getGroupChannel(
            channelUrl,
            SendExtensionMessageChannelCallback(sendBirdClient, extensionMessage, onSuccess, onError)::invoke,
            SendExtensionMessageErrorCallback(sendBirdClient, onError, channelUrl, extensionMessage)::invoke
        )
    }
}

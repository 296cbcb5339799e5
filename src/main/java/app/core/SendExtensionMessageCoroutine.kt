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
    // When the connection check fails, the error callback reports it as for a failed channel fetch.
    if (sendBirdClient.connectIfDisconnected()) {
        sendBirdClient.getGroupChannel(
            channelUrl,
            SendExtensionMessageChannelCallback(sendBirdClient, extensionMessage, onSuccess, onError)::invoke,
            SendExtensionMessageErrorCallback(sendBirdClient, onError, channelUrl, extensionMessage)::invoke
        )
    } else {
        SendExtensionMessageErrorCallback(sendBirdClient, onError, channelUrl, extensionMessage)(Exception("Cannot connect to sendbird"))
    }
}

/*
 * Connects the chat client within the configured group-booking timeout and then tells the listener
 * whether it succeeded. On failure, the order id is reported before the listener is notified.
 */
package com.obvaria.conversations

import app.core.ChatLogger
import app.core.Logger
import com.obvaria.conversations.network.ConversationsNetworkError
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

@Suppress("SwallowedException")
internal suspend fun ConversationsRepository.connectForGroupBookingChatWithTimeout(
    chatConnectionListener: ConversationsRepository.ConnectionListener,
    orderId: String
) {
    // A timeout is logged and mapped to false. It then follows the same failure path as a false
    // connect result instead of propagating to the caller.
    val isAlreadyConnected = try {
        val timeout = conversationsGroupBookingConfig.timeoutMillis

        withTimeout(timeout) {
            sendBirdClient.connectIfDisconnected()
        }
    } catch (e: TimeoutCancellationException) {
        ChatLogger.error("Conversations", e.message ?: "connection timeout", e)
        false
    }

    if (isAlreadyConnected) chatConnectionListener.onConnectionSucceeded()
    else {
        ConversationsRepository.reportChatFailed(orderId)
        chatConnectionListener.onConnectionFailed(ConversationsNetworkError(Throwable("Failed to connect to Chat")))
    }
}

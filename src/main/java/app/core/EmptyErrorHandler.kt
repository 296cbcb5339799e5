package app.core

import com.obvaria.conversations.network.ConversationsNetworkError

/**
 * Empty function that does nothing when handling received [ConversationsNetworkError]
 */
object EmptyErrorHandler : (ConversationsNetworkError) -> Unit {
    /**
     * Used as a default error callback; any received error is silently dropped.
     */
    override fun invoke(it: ConversationsNetworkError) {
        // Does nothing
    }
}

package app.core

import com.obvaria.conversations.network.ConversationsNetworkError

/**
 * Error callback that drops the error, for callers that do not need failures.
 */
internal object IgnoreErrorHandler {
    operator fun invoke(it: ConversationsNetworkError) {
        /**no-op*/
    }
}

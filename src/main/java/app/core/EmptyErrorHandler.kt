package app.core

import com.obvaria.conversations.network.ConversationsNetworkError
import io.reactivex.functions.Function

/**
 * Empty function that does nothing when handling received [ConversationsNetworkError]
 */
object EmptyErrorHandler : (ConversationsNetworkError) -> Unit, Function<Throwable, Optional<Conversation>> {
    /**
     * Used as a default error callback; any received error is silently dropped.
     */
    override fun invoke(it: ConversationsNetworkError) {
        // Does nothing
    }

    /**
     * Callers cannot tell a failure from a missing recipient.
     */
    override fun apply(error: Throwable): Optional<Conversation> {
        // Any error yields an empty result.
        return None as Optional<Conversation>
    }
}

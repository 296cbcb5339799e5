package app.core

import io.reactivex.functions.Function

// Wraps a recipient as Some, or None when it is absent.
object NullToEmptyMapper : Function<Conversation, Optional<Conversation>> {
    override fun apply(recipient: Conversation): Optional<Conversation> {
        // Recipient is non-null in Kotlin, but the check still guards nulls from Java callers.
        @Suppress("UNCHECKED_CAST")
        return if (recipient == null) None as Optional<Conversation> else Some(recipient)
    }
}

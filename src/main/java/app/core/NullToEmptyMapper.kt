package app.core

import io.reactivex.functions.Function

// Wraps a recipient as Some, or None when it is absent.
object NullToEmptyMapper : Function<Recipient, Optional<Recipient>> {
    override fun apply(recipient: Recipient): Optional<Recipient> {
        // Recipient is non-null in Kotlin, but the check still guards nulls from Java callers.
        return if (recipient == null) None else Some(recipient)
    }
}

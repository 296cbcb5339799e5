package app.core

import io.reactivex.functions.Function

// Any error yields an empty result.
object EmptyErrorHandler : Function<Throwable, Optional<Recipient>> {
    /**
     * Callers cannot tell a failure from a missing recipient.
     */
    override fun apply(error: Throwable): Optional<Recipient> {
        return None as Optional<Recipient>
    }
}

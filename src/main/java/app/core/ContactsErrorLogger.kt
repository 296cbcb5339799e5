package app.core

import rx.functions.Action1

internal object ContactsErrorLogger : Action1<Throwable> {
    /**
     * error throws, so a failed contact load is rethrown rather than swallowed.
     */
    override fun call(throwable: Throwable) = error("Error Tracking", throwable)
}

package app.core

import rx.functions.Action1

internal object SearchErrorLogger : Action1<Throwable> {
    /**
     * error throws, so any search failure is rethrown from the error callback.
     */
    override fun call(throwable: Throwable) = error("Error Tracking", throwable)
}

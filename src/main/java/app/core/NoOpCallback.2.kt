package app.core

import rx.functions.Action1

/**
 * Passed as onError so that a failed stream ends silently instead of throwing.
 */
object NoOpCallback : Action1<Throwable> {
    override fun call(error: Throwable?) {
    }
}

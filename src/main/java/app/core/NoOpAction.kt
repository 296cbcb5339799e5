package app.core

import rx.functions.Action1

/**
 * Used as an error handler so a failing stream does not raise an unhandled-error exception; the
 * error is dropped.
 */
object NoOpAction : Action1<Throwable> {
    override fun call(t: Throwable?) {
        // nothing
    }
}

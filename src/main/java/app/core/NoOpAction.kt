package app.core

import rx.functions.Action1

/**
 * Used as an error handler so a failing stream does not raise an unhandled-error exception; the
 * error is dropped. As a function it represents an action which is a No operation.
 */
object NoOpAction : Action1<Throwable>, () -> Unit {
    override fun call(t: Throwable?) {
        // nothing
    }

    override fun invoke() {
    }
}

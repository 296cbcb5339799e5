/*
 * Sends the fixed positive action and then completes; with a null emitter nothing happens.
 */
package app.core

import rx.Emitter

class PositiveActionEmitter(
    private val emitter: Emitter<UserAction>?,
    private val positiveAction: UserAction
) : Function0<Unit> {

    override fun invoke() {
        emitter?.onNext(positiveAction)
        emitter?.onCompleted()
    }
}

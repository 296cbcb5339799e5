/*
 * Sends the fixed negative action and then completes; with a null emitter nothing happens.
 */
package app.core

import rx.Emitter

class NegativeActionEmitter(
    private val emitter: Emitter<UserAction>?,
    private val negativeAction: UserAction
) : Function0<Unit> {

    override fun invoke() {
        emitter?.onNext(negativeAction)
        emitter?.onCompleted()
    }
}

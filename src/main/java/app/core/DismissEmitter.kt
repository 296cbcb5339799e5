/*
 * Emits dismissAction, or a default ActionDismissed when it is null, then completes; a null
 * emitter does nothing.
 */
package app.core


import rx.Emitter

class DismissEmitter(
    private val emitter: Emitter<UserAction>?,
    private val dismissAction: UserAction?
) : Function0<Unit> {
    override fun invoke() {
        emitter?.run {
            onNext(dismissAction ?: TrayAction.ActionDismissed())
            onCompleted()
        }
    }
}

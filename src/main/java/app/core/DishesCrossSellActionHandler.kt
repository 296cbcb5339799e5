package app.core


import kotlin.jvm.functions.Function1
/**
 * Adapts view actions to a plain function that forwards to the view's presenter.
 */
class DishesCrossSellActionHandler(private val view: DishesCrossSellView) : Function1<UserAction, Unit> {
    override fun invoke(action: UserAction) {
        DishesCrossSellView.dispatchUserAction(view, action)
    }
}

/*
 * Forwards each user action to the view's presenter through the companion dispatcher.
 */
package app.core


class DishesCrossSellActionHandler(private val view: DishesCrossSellView) : Function1<UserAction, Unit> {
    override fun invoke(action: UserAction) {
        DishesCrossSellView.dispatchUserAction(view, action)
    }
}

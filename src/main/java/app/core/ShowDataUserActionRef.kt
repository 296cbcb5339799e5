/*
 * Function wrapper that forwards each UserAction to the presenter's onUserAction for
 * ShowDataSubscriptionFunction.
 */
package app.core

internal class ShowDataUserActionRef(
    private val receiver: CheckOutPresenter) : kotlin.jvm.functions.Function1<app.core.UserAction, kotlin.Unit> {
  override fun invoke(p1: UserAction) = receiver.onUserAction(p1)
}

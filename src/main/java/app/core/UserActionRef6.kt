/*
 * Function wrapper that passes each UserAction straight to the presenter's onUserAction.
 */
package app.core

class UserActionRef6(
    private val receiver: CheckOutPresenter) : kotlin.jvm.functions.Function1<app.core.UserAction, kotlin.Unit> {
  override fun invoke(p1: UserAction) = receiver.onUserAction(p1)
}

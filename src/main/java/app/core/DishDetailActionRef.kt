/*
 * Function wrapper that forwards each UserAction to the presenter's dish-detail handler.
 */
package app.core

class DishDetailActionRef(
    private val receiver: CheckOutPresenter) : kotlin.jvm.functions.Function1<app.core.UserAction, kotlin.Unit> {
  override fun invoke(p1: UserAction) = receiver.onDishDetailUserAction(p1)
}

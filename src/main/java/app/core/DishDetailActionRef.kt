package app.core

import com.obvaria.foodcomponent.common.UserAction

/**
 * Sends actions to onDishDetailUserAction, not to onUserAction like the other forwarders.
 */
class DishDetailActionRef(
    private val receiver: CheckOutPresenter) : kotlin.jvm.functions.Function1<com.obvaria.foodcomponent.common.UserAction, kotlin.Unit> {
  override fun invoke(p1: UserAction) = receiver.onDishDetailUserAction(p1)
}

/*
 * Callable reference that forwards each UserAction to onUserAction on the controller given as
 * receiver. Its name, signature and owner describe that target for reflection.
 */
package app.core


import kotlin.jvm.internal.FunctionReference

internal class SubscriptionActionReference(
  controller: SubscriptionBarController
) : FunctionReference(1, controller), Function1<UserAction, Any?> {
  
  /**
   * FunctionReference stores the receiver untyped, so it is cast back before the call.
   */
  override fun invoke(p1: UserAction) {
    (receiver as SubscriptionBarController).onUserAction(p1)
  }

  override val name: String
    get() = "onUserAction"

  /**
   * This signature string names the UserAction type of the com.obvaria.foodcomponent.common package.
   */
  override fun getSignature() = "onUserAction(Lcom/obvaria/foodcomponent/common/UserAction;)V"

  override fun getOwner() = SubscriptionBarController::class
}

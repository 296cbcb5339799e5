/*
 * Turns a UserActionTarget into a (UserAction) -> Any? function whose FunctionReference metadata
 * names handleUserAction, taking one argument, on that target.
 */
package app.core

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass
import kotlin.jvm.internal.Reflection

class UserActionForwarderB(private val receiver: UserActionTarget) : FunctionReference(1, receiver), (UserAction) -> Any? {
    override val name: String
        get() = "handleUserAction"

    override fun getOwner(): KClass<*> {
        return Reflection.getOrCreateKotlinClass(UserActionTarget::class.java)
    }

    override fun getSignature(): String {
        return "handleUserAction(Lcom/obvaria/foodcomponent/common/UserAction;)V"
    }

    /**
     * Passes the action to the target's handler; if handler is null, the call is skipped.
     */
    override fun invoke(p1: UserAction) {
        (receiver as UserActionTarget).handler?.invoke(p1)
    }
}

/*
 * Wraps a UserActionTarget as a (UserAction) -> Any? function, presenting itself through
 * FunctionReference as a reference to handleUserAction with one parameter.
 */
package app.core

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass
import kotlin.jvm.internal.Reflection

class UserActionForwarderA(private val receiver: UserActionTarget) : FunctionReference(1, receiver), (UserAction) -> Any? {
    override val name: String
        get() = "handleUserAction"

    override fun getOwner(): KClass<*> {
        return Reflection.getOrCreateKotlinClass(UserActionTarget::class.java)
    }

    override fun getSignature(): String {
        return "handleUserAction(Lcom/obvaria/foodcomponent/common/UserAction;)V"
    }

    /**
     * Sends each action to the target's handler and does nothing when handler is null.
     */
    override fun invoke(p1: UserAction) {
        (receiver as UserActionTarget).handler?.invoke(p1)
    }
}

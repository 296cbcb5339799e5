/*
 * Function reference bound to a DestinationLocationPresenter, usable as a one-argument UserAction
 * callback. invoke casts the bound receiver back to the presenter and calls its onUserAction.
 * name, owner and signature describe that target for reflection.
 */
package app.core


import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class UserActionForwarder(presenter: DestinationLocationPresenter) : FunctionReference(1, presenter), Function1<UserAction, Any?> {
    override val name: String
        get() = "onUserAction"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DestinationLocationPresenter::class.java)
    }

    override fun getSignature(): String {
        return "onUserAction(Lcom/obvaria/foodcomponent/common/UserAction;)V"
    }

    override fun invoke(p1: UserAction) {
        (this.receiver as DestinationLocationPresenter).onUserAction(p1)
    }
}

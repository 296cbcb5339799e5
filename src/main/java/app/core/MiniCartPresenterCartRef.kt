/*
 * Wraps a MiniCartPresenter as a one-argument Kotlin function value: invoking it with a Cart calls
 * render on the bound presenter, and name, owner and signature describe render for reflection.
 */
package app.core

import com.obvaria.food.cart.Cart

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class MiniCartPresenterCartRef(presenter: MiniCartPresenter) : FunctionReference(1, presenter), (Cart) -> Any? {

    override val name: String
        get() = "render"

    override fun getOwner(): KDeclarationContainer =
            Reflection.getOrCreateKotlinClass(MiniCartPresenter::class.java)

    override fun getSignature(): String = "render(Lcom/obvaria/food/cart/Cart;)V"

    override fun invoke(p1: Cart) {
        (receiver as MiniCartPresenter).render(p1)
    }
}

/*
 * Wraps RestaurantHomeView.animateInFabs as a no-argument function object. Invoking it calls that
 * method on the view passed as receiver, and its name, owner and signature describe that method.
 */
package com.obvaria.food.ui.restaurant

import kotlin.jvm.internal.FunctionReference

class AnimateInFabsReference(receiver: RestaurantHomeView)
    : FunctionReference(0, receiver), Function0<Any?> {
    override val name: String get() = "animateInFabs"
    override fun getOwner() = RestaurantHomeView::class
    override fun getSignature() = "animateInFabs()V"

    override fun invoke() {
        (receiver as RestaurantHomeView).animateInFabs()
    }
}

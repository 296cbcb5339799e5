/*
 * Stores the emitter it is called with in the view's backEmitter, replacing any earlier one, even
 * with null.
 */
package com.obvaria.food.ui.restaurant



import app.core.UserAction
import rx.functions.Action1
import rx.Emitter

class BackEmitterAction<T>(private val view: RestaurantHomeView) : Action1<Emitter<UserAction>> {
    override fun call(emitter: Emitter<UserAction>?) {
        view.backEmitter = emitter
    }
}

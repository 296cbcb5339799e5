/*
 * Stores the emitter it is called with in the view's locationEmitter, replacing any earlier one,
 * even with null.
 */
package com.obvaria.food.ui.restaurant



import app.core.UserAction
import rx.functions.Action1
import rx.Emitter

class LocationEmitterAction<T>(private val view: RestaurantHomeView) : Action1<Emitter<UserAction>> {
    override fun call(emitter: Emitter<UserAction>?) {
        view.locationEmitter = emitter
    }
}

package com.obvaria.food.ui.restaurant

import app.core.Action1
import app.core.Action3
import rx.Emitter

/**
 * The stored emitter is overwritten each call, and a null value detaches back events.
 */
class BackEmitterAction<T>(private val view: RestaurantHomeView) : Action1<Emitter<Action3>> {
    override fun call(emitter: Emitter<Action3>?) {
        view.backEmitter = emitter
    }
}

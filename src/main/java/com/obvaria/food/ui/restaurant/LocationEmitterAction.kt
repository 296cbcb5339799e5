package com.obvaria.food.ui.restaurant

import app.core.Action1
import app.core.Action3
import rx.Emitter

/**
 * Each new subscription replaces the stored emitter, and a null emitter clears it.
 */
class LocationEmitterAction<T>(private val view: RestaurantHomeView) : Action1<Emitter<Action3>> {
    override fun call(emitter: Emitter<Action3>?) {
        view.locationEmitter = emitter
    }
}

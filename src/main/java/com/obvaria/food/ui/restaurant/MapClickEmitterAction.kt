package com.obvaria.food.ui.restaurant

import app.core.Action1
import app.core.Action3
import rx.Emitter

/**
 * Map button clicks are forwarded only while this stored emitter is non-null.
 */
class MapClickEmitterAction<T>(private val view: RestaurantHomeView) : Action1<Emitter<Action3>> {
    override fun call(emitter: Emitter<Action3>?) {
        view.mapClickEmitter = emitter
    }
}

/*
 * When invoked, emits a LocationSelected event carrying the captured location through the view's
 * locationEmitter. It does nothing if no emitter is stored yet.
 */
package com.obvaria.food.ui.restaurant

import app.core.MapEvents
import kotlin.jvm.internal.Lambda

class LocationSelectedLambda(private val view: RestaurantHomeView,
                             private val location: String) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = view.locationEmitter?.onNext(MapEvents.LocationSelected(location)).let { Unit }
}

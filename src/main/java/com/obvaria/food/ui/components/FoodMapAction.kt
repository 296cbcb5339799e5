/*
 * Turns FoodMap into an Rx emitter source: on subscription, map events go to onNext and loadMap
 * starts with the parsed latLng string.
 */
package com.obvaria.food.ui.components

import app.core.asLatLng
import app.core.MapEvent

import rx.Emitter
import rx.functions.Action1

class FoodMapAction<T>(private val map: FoodMap, private val latLng: String) : Action1<Emitter<T>> {
    override fun call(t: Emitter<T>) {
        (t as Emitter<MapEvent>).apply {
            FoodMap.setMapEventListener(map) { onNext(it) }
            FoodMap.loadMap(map, latLng.asLatLng())
        }
    }
}

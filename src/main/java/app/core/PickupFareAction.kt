package app.core

import rx.functions.Action1

/** Moves the camera to the pickup over 900 ms. */
internal class PickupFareAction(private val mapper: FareMapper, private val pickup: PickupLocation) : Action1<FareMapper> {
    override fun call(t: FareMapper) = mapper.focusOn(pickup.latLng)
}

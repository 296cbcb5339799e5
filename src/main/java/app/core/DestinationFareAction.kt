package app.core

import rx.functions.Action1

/** Moves the camera to the destination over 900 ms. */
internal class DestinationFareAction(private val mapper: FareMapper, private val destination: DestinationLocation) : Action1<FareMapper> {
    override fun call(t: FareMapper) = mapper.focusOn(destination.latLng)
}

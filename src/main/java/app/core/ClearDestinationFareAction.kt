package app.core

import rx.functions.Action1

/** Leaving the fare view for the destination: the pickup marker and the route go. */
internal class ClearDestinationFareAction(private val mapper: FareMapper) : Action1<FareMapper> {
    override fun call(t: FareMapper) = mapper.clearPickupFare()
}

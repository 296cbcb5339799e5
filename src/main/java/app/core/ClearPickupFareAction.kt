package app.core

import rx.functions.Action1

/** Leaving the fare view for the pickup: the destination marker and the route go. */
internal class ClearPickupFareAction(private val mapper: FareMapper) : Action1<FareMapper> {
    override fun call(t: FareMapper) = mapper.clearDestinationFare()
}

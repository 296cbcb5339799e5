package app.core

import rx.functions.Action1

/** Once the camera is at the destination, its marker goes too: the map flow shows its own pin. */
internal class DestinationResultAction(private val mapper: FareMapper) : Action1<FareMapper> {
    override fun call(t: FareMapper) = mapper.clearRoute()
}

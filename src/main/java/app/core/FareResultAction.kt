package app.core

import rx.functions.Action1

/** Once the camera is at the pickup, the pickup marker goes too: the map flow shows its own pin. */
internal class FareResultAction(private val mapper: FareMapper) : Action1<FareMapper> {
    override fun call(t: FareMapper) = mapper.clearRoute()
}

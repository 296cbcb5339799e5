package app.core

/**
 * The pickup ETA badge of the live-tracking map: etaDisplay redraws the pickup marker's label and
 * lastEta is the value last drawn, so an unchanged ETA is not redrawn.
 */
class EtaState(val etaDisplay: PickupMarkers) {
    var lastEta: Int? = null
}

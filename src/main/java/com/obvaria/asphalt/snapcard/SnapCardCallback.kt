package com.obvaria.asphalt.snapcard

/**
 * Receives snap card state changes and the drag progress (slide offset of the sheet).
 */
interface SnapCardCallback {
    fun onStateChanged(newState: STATE)

    fun onDragged(percentOpen: Float)
}

/*
 * Keeps fixed arc geometry values and a progress fraction, with totalRange as the only public,
 * settable state, initialised from the constructor argument.
 */
package app.core

import kotlin.properties.Delegates

class ProgressGauge(initialTotalRange: Int) {

    private val arcWidth: Float = 300F
    private val strokeWidth: Float = 20F
    private val radius: Float = 49F
    private val gap: Float = 30F
    private val startAngle: Int = 180
    private val sweepAngle: Int = 210
    /**
     * Starts at 60/340, roughly 0.176.
     */
    private var progress: Float = (60F / 340F)

    // Only accepts assignments that change the value
    var totalRange by Delegates.vetoable(initialTotalRange) { property, oldValue, newValue -> newValue != oldValue }
}

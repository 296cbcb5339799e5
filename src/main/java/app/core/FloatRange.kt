package app.core

/**
 * Closed range from start to end (both included) that a float value can be tested against.
 */
class FloatRange(private val start: Int, private val end: Int) {
    operator fun contains(value: Float): Boolean = value >= start && value <= end
}

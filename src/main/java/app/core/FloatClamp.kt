package app.core

/**
 * Keeps the value within the pair's bounds (first = lowest, second = highest).
 */
fun Float.clamp(range: Pair<Float, Float>): Float = coerceIn(range.first, range.second)

package app.core

/**
 * A map that answers every lookup with one fallback value.
 */
interface MapWithFallback<K, out V> : Map<K, V> {
    fun fallbackValue(): V
}

package app.core

/**
 * Shuffle theming per service.
 */
object ShuffleTheme {

    /**
     * One service shown on shuffle cards: its light logo, its dark logo and the service type that
     * cards carry to be matched to it.
     */
    data class ScrollState(val logoResId: Int, val logoResIdAlt: Int, val launchableId: Int)
}

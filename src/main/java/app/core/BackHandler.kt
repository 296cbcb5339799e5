package app.core

/**
 * A screen part (usually a child fragment) that may take a back press; returns true when it
 * consumed it, so the host does not go back itself.
 */
interface BackHandler {
    fun handleBackPressed(): Boolean
}

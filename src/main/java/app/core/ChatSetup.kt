package app.core

/**
 * Called by the chat screen after it clears the notifications, on open and when the other user
 * left. The callers show nothing it prepares, so it holds no state.
 */
object ChatSetup {
    @JvmStatic
    fun init() {
    }
}

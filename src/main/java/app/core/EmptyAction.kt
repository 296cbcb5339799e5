package app.core

/**
 * No-op action for dialogs that require a button callback.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}

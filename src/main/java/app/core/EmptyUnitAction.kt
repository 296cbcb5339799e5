package app.core

/**
 * Empty function that does nothing
 */
object EmptyUnitAction : () -> Unit {
    /**
     * Used as a default success callback where the caller needs no notification.
     */
    override fun invoke() {
        // Does nothing
    }
}

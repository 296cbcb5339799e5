package app.core

/**
 * Hands a failure to its target.
 */
object FailureReporter {
    @JvmStatic
    fun report(target: FailureTarget, error: Exception) {
        target.onFailure(error)
    }
}

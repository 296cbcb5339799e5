package app.core

/**
 * Receives a failure reported by FailureReporter.
 */
interface FailureTarget {
    fun onFailure(error: Exception)
}

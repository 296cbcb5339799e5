package app.core

/**
 * Used where a failure handler is required but any exception should be dropped.
 */
internal object IgnoreExceptionHandler : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // The exception is deliberately ignored.
    }
}

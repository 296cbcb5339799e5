package app.core

/**
 * Outcome of the manual order flow.
 */
sealed class ManualOrderResult {
    /** The manual order was triggered. */
    object Triggered : ManualOrderResult()
}

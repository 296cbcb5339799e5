package app.core

/**
 * Action that does nothing, for callers that need an action but have no work to run.
 */
internal object NoOpAction {
    operator fun invoke() {
        /*no-op*/
    }
}

package app.core

/**
 * Answers from an error tray or dialog: retry, dismiss, select (closed by the user), clear, close.
 */
sealed class CuisineAction : Action(0) {
    object Retry : CuisineAction()
    object Dismiss : CuisineAction()
    object Select : CuisineAction()
    object Clear : CuisineAction()
    object Close : CuisineAction()
}

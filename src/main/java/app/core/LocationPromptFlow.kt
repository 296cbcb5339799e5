package app.core

/** The ride screen step that asks the user to turn location on; it handles back itself. */
interface LocationPromptFlow {
    fun onBackPressed()
}

package app.core

/** A ride screen step shown on its own, outside the booking sequence; it handles back itself. */
interface StandaloneFlow {
    fun onBackPressed()
}

package app.core

/**
 * The app-wide host handed to every feature at start (ServiceHub): the host roles of
 * [JourneyScreenRouteAlt] plus the named widgets, the login prompt and the restart.
 */
interface Launcher : JourneyScreenRouteAlt {
    /** Widgets by name, as registered with [addWidget]. */
    fun getWidgets(): Map<String, Widget>

    fun addWidget(widget: Widget)

    /** Shows the login prompt, naming where it was asked from. */
    fun showSnackbar(source: String)

    fun restartApp()
}

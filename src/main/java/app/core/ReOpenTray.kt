package app.core

/**
 * What happens to a dismissed tray: reopened by default, never, not at all handled (no-op), or
 * left to the caller's option.
 */
sealed class ReOpenTray {
    object Default : ReOpenTray()
    object Never : ReOpenTray()
    object NoOp : ReOpenTray()
    object Option : ReOpenTray()
}

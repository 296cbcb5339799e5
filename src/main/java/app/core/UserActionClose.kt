package app.core

/**
 * The user asked to close the current screen or tray.
 */
object UserActionClose : UserAction

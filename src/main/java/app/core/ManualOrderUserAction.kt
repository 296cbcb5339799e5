package app.core

/**
 * User actions on the manual order page.
 */
sealed class ManualOrderUserAction : UserAction {
    /** The page was dismissed (back button). */
    object ActionDismiss : ManualOrderUserAction()
}

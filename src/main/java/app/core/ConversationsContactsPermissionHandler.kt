package app.core

/**
 * Host of the contacts list that asks for the contacts permission, or hides the list when the user
 * declines.
 */
interface ConversationsContactsPermissionHandler {
    fun requestContactsPermission()

    fun hide()
}

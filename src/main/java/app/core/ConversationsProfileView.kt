package app.core

/**
 * Profile screen of a chat contact: whether the contact is shown as blocked.
 */
interface ConversationsProfileView {
    fun showBlocked()

    fun showUnblocked()
}

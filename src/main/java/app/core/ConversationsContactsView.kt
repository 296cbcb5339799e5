package app.core

/**
 * Contacts list that syncs the phone's contacts and opens a personal chat with the picked one.
 */
interface ConversationsContactsView : ChannelView {
    fun startContactSyncing()
}

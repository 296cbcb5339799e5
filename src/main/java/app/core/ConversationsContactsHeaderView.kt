package app.core

/**
 * Optional header of the contacts list: the contact count and the sync progress.
 */
interface ConversationsContactsHeaderView {
    fun setContactsCount(count: String)

    fun showProgress()

    fun hideProgress()
}

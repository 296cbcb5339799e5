package app.core

import com.obvaria.gopay.chat.model.ChatUser

/**
 * Fills a review screen's selected-contacts strip: the first two chat users, then a "view more"
 * row (type 2) naming how many are left. The heading reads "requests from" for a bulk request and
 * "split bill between" otherwise. With no users the list stays hidden.
 */
class ContactsController(val view: RatingPanelView, private val isBulkRequest: Boolean, users: List<ChatUser>?) {

    /** One user row per chat user, in order; the rows after the first two come in on "view more". */
    val chatUsers: List<SelectedUsersListModel> = users?.map { SelectedUsersListModel(it) } ?: emptyList()

    fun load() {
        if (chatUsers.isEmpty()) {
            view.onRetry()
            view.showEmptyState()
            return
        }
        view.showLoading()
        if (isBulkRequest) view.hideLoading() else view.dismiss()
        val rows = chatUsers.take(2).toMutableList()
        if (chatUsers.size > 2) {
            rows.add(SelectedUsersListModel(2, null, view.getThemeName(chatUsers.size - 2)))
        }
        view.showRecentItems(rows)
    }
}

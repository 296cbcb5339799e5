package com.obvaria.conversationsui.messages

import com.obvaria.conversations.database.contacts.ContactDetailsForList
import kotlinx.coroutines.withContext
import app.core.QT

internal suspend fun ConversationsMessagesActivity.updateChatDialogUserList(profileIds: List<String>) : List<ContactDetailsForList>? {
    var userDetailsFromDB : List<ContactDetailsForList>? = null
    withContext(QT.ˏ()) {
        // A null repository result becomes an empty list, so callers get a list, possibly empty.
        userDetailsFromDB = conversationsRepo.getContactDetailForUsersForGivenProfileIds(profileIds) ?: emptyList()
    }
    return userDetailsFromDB
}

/*
 * Loads contact details for the given profile ids from the repository on the IO dispatcher and
 * returns them, using an empty list when the repository returns null.
 */
package com.obvaria.conversationsui.messages

import com.obvaria.conversations.database.contacts.ContactDetailsForList
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun ConversationsMessagesActivity.updateChatDialogUserList(profileIds: List<String>) : List<ContactDetailsForList>? {
    var userDetailsFromDB : List<ContactDetailsForList>? = null
    withContext(Dispatchers.IO) {
        // The result is stored in the outer var because the lambda's value is discarded, so after
        // this the function returns either the profiles or an empty list.
        userDetailsFromDB = conversationsRepo.getProfilesByIds(profileIds) ?: emptyList()
    }
    return userDetailsFromDB
}

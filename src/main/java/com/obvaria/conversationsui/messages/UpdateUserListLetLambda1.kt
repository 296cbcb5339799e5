package com.obvaria.conversationsui.messages

import com.obvaria.conversations.database.contacts.ContactDetailsForList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the contact details for the given phone numbers from the repository and
 * stores them in [userDetailsFromDB], falling back to an empty list.
 */
internal fun updateUserListLetLambda1(
    userDetailsFromDB: Ref.ObjectRef<List<ContactDetailsForList>>,
    phoneNumbers: List<String>,
    activity: ConversationsMessagesActivity
): suspend CoroutineScope.() -> Unit = {
  userDetailsFromDB.element =
      activity.conversationsRepo.getContactDetailsForUsers(phoneNumbers) ?: emptyList()
}

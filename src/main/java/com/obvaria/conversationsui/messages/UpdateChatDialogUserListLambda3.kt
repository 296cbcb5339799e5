/*
 * Copies a contact's photo, name and device phone number from a database record onto a list user,
 * changing that user in place.
 */
package com.obvaria.conversationsui.messages

import com.obvaria.conversations.database.chats.ConversationsUser
import com.obvaria.conversations.database.contacts.ContactDetailsForList

internal object UpdateChatDialogUserListLambda3 : Function2<ConversationsUser, ContactDetailsForList, Unit> {
  override fun invoke(userFromList: ConversationsUser, userDetailFromDB: ContactDetailsForList) {
    userFromList.avatarImage = userDetailFromDB.photoUri
    // A null contact name is stored as an empty string.
    userFromList.userName = userDetailFromDB.name ?: ""
    userFromList.phoneNumber = userDetailFromDB.devicePhoneNumber
  }
}

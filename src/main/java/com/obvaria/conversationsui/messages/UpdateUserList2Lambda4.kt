package com.obvaria.conversationsui.messages

import com.obvaria.conversations.database.chats.ConversationsUser
import com.obvaria.conversations.database.contacts.ContactDetailsForList

/**
 * Copies the contact details fetched from the database onto a [ConversationsUser]
 * of the list.
 */
internal object UpdateUserList2Lambda4 : Function2<ConversationsUser, ContactDetailsForList, Unit> {

  /**
   * Mutates the given user in place and returns nothing.
   */
  override fun invoke(
      userFromList: ConversationsUser,
      userDetailFromDB: ContactDetailsForList
  ) {
    userFromList.avatarImage = userDetailFromDB.photoUri
    // A null name from the database is stored as an empty string, so the user name is never null
    // here.
    userFromList.userName = userDetailFromDB.name ?: ""
    userFromList.phoneNumber = userDetailFromDB.devicePhoneNumber
  }
}

/*
 * Loads list contact details for a fixed set of profile ids through one repository call.
 */
package com.obvaria.conversations

import com.obvaria.conversations.database.contacts.ContactDetailsForList

class ContactDetailsForProfileIdsFetcher(
  private val repository: ConversationsRepository,
  private val profileIds: List<String>
) {
  suspend fun fetch(): List<ContactDetailsForList> {
    return repository.getProfilesByIds(profileIds)
  }
}

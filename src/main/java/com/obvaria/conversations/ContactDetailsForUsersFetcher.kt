/*
 * Queries the contact DAO, reached through the repository's data access, for details matching the
 * given phone numbers.
 */
package com.obvaria.conversations

import com.obvaria.conversations.database.contacts.ContactDetailsForList

class ContactDetailsForUsersFetcher(
  private val repository: ConversationsRepository,
  private val phoneNumbers: List<String>
) {
  suspend fun fetch(): List<ContactDetailsForList> {
    return repository.dataAccess.database.contactDao().getContacts(phoneNumbers)
  }
}

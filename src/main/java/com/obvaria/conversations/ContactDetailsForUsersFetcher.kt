package com.obvaria.conversations

class ContactDetailsForUsersFetcher(
  private val repository: ConversationsRepository,
  private val phoneNumbers: List<String>
) {
  /**
   * Reads contacts from the local database only, matched by phone number.
   */
  suspend fun fetch(): List<Contact> {
    return repository.getDataAccess().database.contactDao().getContacts(phoneNumbers)
  }
}

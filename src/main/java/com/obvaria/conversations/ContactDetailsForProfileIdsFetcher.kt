package com.obvaria.conversations

class ContactDetailsForProfileIdsFetcher(
  private val repository: ConversationsRepository,
  private val profileIds: List<String>
) {
  /**
   * Returns whatever the repository resolves for these ids.
   */
  suspend fun fetch(): List<ConversationsContact> {
    return repository.getProfilesByIds(profileIds)
  }
}

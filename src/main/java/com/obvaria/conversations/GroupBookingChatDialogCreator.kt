/*
 * Saves one prepared group booking chat dialog through the repository's data access when asked.
 */
package com.obvaria.conversations

import com.obvaria.conversations.database.chats.ConversationsChatDialog

class GroupBookingChatDialogCreator(
  private val repository: ConversationsRepository,
  private val chatDialog: ConversationsChatDialog
) {

  suspend fun createGroupBookingChatDialog() {
    repository.dataAccess.saveChatDialog(chatDialog)
  }
}

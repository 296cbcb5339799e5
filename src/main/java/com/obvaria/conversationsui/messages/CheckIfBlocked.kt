/*
 * Shows or hides the message composer based on a repository lookup for the other user, which runs
 * on the IO dispatcher.
 */
package com.obvaria.conversationsui.messages

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun ConversationsMessagesActivity.checkIfBlocked() {
    // The composer calls below run after withContext returns, back on the calling coroutine's
    // context.
    val isBlocked = withContext(Dispatchers.IO) {
        conversationsRepo.checkUserExists(fetchOtherUserSendbirdId())
    }
    if (isBlocked) {
        hideComposer()
    } else {
        showComposer()
    }
}

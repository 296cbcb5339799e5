package com.obvaria.conversationsui.messages

import kotlinx.coroutines.withContext
import app.core.QT

internal suspend fun ConversationsMessagesActivity.checkIfBlocked() {
    // A true result from the user-exists check is treated as blocked, which hides the composer.
    val isBlocked = withContext(QT.ˏ()) {
        conversationsRepo.checkUserExists(fetchOtherUserSendbirdId())
    }
    if (isBlocked) {
        hideComposer()
    } else {
        showComposer()
    }
}

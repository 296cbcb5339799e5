/*
 * Looks up a profile's chat id on the IO dispatcher, and returns null when no repository instance
 * exists.
 */
package app.core

import com.obvaria.conversations.ConversationsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun lookupChatIdForProfile(profileId: String): String? {
    return withContext(Dispatchers.IO) {
        ConversationsRepository.getInstance()?.getChatIdForProfile(profileId)
    }
}

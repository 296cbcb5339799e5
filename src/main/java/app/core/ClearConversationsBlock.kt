/*
 * Wipes a repository's local conversation state: it clears registered listeners, empties every
 * database table, unregisters the stored push token when a SendBird client exists, and removes
 * session and contact-sync keys from preferences.
 */
package app.core

import com.obvaria.conversations.ConversationsRepository
import com.sendbird.android.SendBird

internal object ClearConversationsBlock : (ConversationsRepository) -> Unit {
    override fun invoke(repository: ConversationsRepository) {
        val repositoryHandleOnUnReadChannel = repository.listeners
        repositoryHandleOnUnReadChannel.clear()
        repository.conversationsDatabase.clearAllTables()
        repository.sendBirdClient?.let {
            // With no SendBird client nothing is unregistered; the stored token is read as a
            // nullable string and passed on unchanged.
            SendBird.unregisterPushTokenForCurrentUser(it.conversationsPreference.sharedPreferences.getString("PushToken", null), PushTokenUnregisterListener(it))
        }
        val edit = repository.conversationsPreferences.sharedPreferences.edit()
        edit.remove("SBId")
        edit.remove("SBToken")
        edit.remove("ProfileId")
        edit.remove("PushToken")
        edit.remove("shouldPersistContacts")
        edit.apply()
        repository.conversationsPreferences.sharedPreferences.edit().remove("ContactsSyncing").apply()
    }
}

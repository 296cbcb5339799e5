/*
 * Resolves a display name for notifications from a chat channel. It reads the stored profile id
 * from the shared conversations repository's preferences and matches it against each member's "id"
 * metadata.
 */
package app.core

import android.content.Context
import com.obvaria.conversations.ConversationsRepository
import com.sendbird.android.GroupChannel

internal class ConversationsNotificationHandler2(val context: Context) {

    companion object {

        // Nickname of the channel member whose id matches the stored profile id
        @JvmStatic
        fun getSenderName(channel: GroupChannel): String {

            // The non-null assertion throws if the repository singleton is absent, so this must
            // run only after it has been set up.
            val conversationsRepository = ConversationsRepository.getInstance()!!
            val appSession = conversationsRepository.conversationsPreferences
            // With no stored "ProfileId", the function returns an empty string before scanning
            // members.
            val myProfileId = appSession.sharedPreferences.getString("ProfileId", null)
                    ?: return ""
            return channel.members.firstOrNull { it.metaData["id"] == myProfileId }?.nickname ?: ""
        }
    }
}

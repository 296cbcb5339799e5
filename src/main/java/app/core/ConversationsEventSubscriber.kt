/*
 * On a logout event from the event bus, clears the conversations repository in the background and
 * removes the contacts-permission-asked flag.
 */
package app.core

import android.content.Context
import com.obvaria.conversations.ConversationsRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * Subscribes to global events through the event bus.
 */
class ConversationsEventSubscriber(private val appContext: Context) {

    @Subscribe
    fun onEvent(event: LogoutEvent) {
        // If no repository instance exists, only the preference flag is removed, and that removal
        // does not wait for this coroutine.
        GlobalScope.launch {
            ConversationsRepository.getInstance()?.let { ClearConversationsBlock.invoke(it) }
        }
        ConversationsPreferences(appContext).preferences.remove("conversations_contacts_permission_asked")
    }
}

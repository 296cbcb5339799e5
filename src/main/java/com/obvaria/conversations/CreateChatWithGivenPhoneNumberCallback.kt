/*
 * Handles a channel response by creating a chat dialog on an IO coroutine. The dialog is built
 * from the response data, the stored profile id and the configured channel type. It then switches
 * to the main thread to deliver the dialog and sender id to the listener. Because the callback
 * launches in GlobalScope, it returns immediately, and the coroutine's work is not tied to any
 * caller's lifecycle.
 */
package com.obvaria.conversations

import com.obvaria.conversations.extensions.ConversationsContext
import com.obvaria.conversations.network.ChannelResponse
import com.obvaria.conversations.network.ConversationsNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CreateChatWithGivenPhoneNumberCallback(
    private val repository: ConversationsRepository,
    private val chatCreationListener: ConversationsRepository.ConversationsListener
):(ChannelResponse)->Unit {
    override fun invoke(channelResponse: ChannelResponse) {
        GlobalScope.launch(Dispatchers.IO) {
            val profileId =
                repository.conversationsPreferences.sharedPreferences.getString(
                    "ProfileId",
                    null
                )
            // profileId may be null at this point. It is passed to createChatDialog as it is.
            val createChatDialog = repository.dataAccess.createChatDialog(
                channelResponse.data,
                profileId,
                repository.conversationsGroupBookingConfig.channelType
            )
            // report the result back on the main thread
            GlobalScope.launch(Dispatchers.Main) {
                val senderId = repository.conversationsPreferences.sharedPreferences.getString(
                    "ProfileId", null
                )
                // The profile id is read again here, so the listener gets onChatError whenever it
                // is missing at delivery time, although the dialog was already created.
                senderId?.let {
                    chatCreationListener.onChatEvent(ConversationsContext(createChatDialog, it))
                } ?: chatCreationListener.onChatError(
                    ConversationsNetworkError(
                        Throwable(
                            "Chat creation failed: sender id not found"
                        )
                    )
                )
            }
        }
    }

}

/*
 * Turns the connect callback into a coroutine result: on error it logs, reports and resumes false;
 * on success it publishes the unread total, registers the push token, tracks analytics and resumes
 * true.
 */
package app.core

import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.User
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SendBirdConnectCallback(private val continuation: Continuation<Boolean>,
                                       private val viewModel: SendBirdClient) : SendBird.ConnectHandler {

    override fun onConnected(user: User?, e: SendBirdException?) {

        if (e != null) {
            ChatLogger.error("Conversations", e.message.orEmpty(), e)
            viewModel.reportError(e.message ?: "Connect error", "Sendbird Connect")
            continuation.resume(false)
            return
        }

        viewModel.unreadCountLiveData.value = SendBirdClient.getTotalUnreadCount()
        ChatLogger.info("Conversations", "sendbird connectionState: open")
        // getString returns null when no PushToken value is stored.
        SendBird.registerPushTokenForCurrentUser(viewModel.conversationsPreference.sharedPreferences.getString("PushToken", null), PushTokenRegistrationCallback(viewModel))
        viewModel.analyticsTracker.track("Sendbird Connect", Collections.emptyMap())
        viewModel.analyticsTracker.track(viewModel.buildChatCredentialProperties().toMap())
        // Resuming last means the caller proceeds only after the unread count is set and the token
        // registration and analytics calls are made.
        continuation.resume(true)
    }
}

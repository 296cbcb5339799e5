/*
 * Handles the result of unregistering the current user's push token. An error is logged and
 * reported. Success, signalled by a null exception, launches a background coroutine that calls
 * SendBirdClient.initSendbird.
 */
package app.core

import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PushTokenUnregisterListener(private val owner: SendBirdClient) : SendBird.UnregisterPushTokenHandler {

    override fun onUnregistered(sendbirdException: SendBirdException?) {
        sendbirdException?.let { exception ->
            val errorMessage = exception.message ?: "Push token unregister failed"
            ChatLogger.error("Conversations", errorMessage, exception)
            owner.reportError(exception.message ?: "Unregister Push Token For Current User error", "Unregister push token")
        } ?: GlobalScope.launch {
            SendBirdClient.initSendbird()
        }
    }
}

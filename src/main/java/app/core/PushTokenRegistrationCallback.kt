/*
 * Logs and reports the outcome of registering the current user's push token, treating both an
 * exception and an ERROR status as failure.
 */
package app.core

import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException

/**
 * Callback for registering the push token of the current user
 */
internal class PushTokenRegistrationCallback(private val client: SendBirdClient) : SendBird.RegisterPushTokenWithStatusHandler {
    override fun onRegistered(status: SendBird.PushTokenRegistrationStatus?, e: SendBirdException?) {
        // An exception returns early, so the status is not examined and the failure is reported
        // once.
        if (e != null) {
            ChatLogger.error("Conversations", e.message ?: "Conversations push token registration error", e)
            client.reportError(e.message ?: "Register Push Token For Current User error", "Register push token")
            return
        }
        if (status == SendBird.PushTokenRegistrationStatus.ERROR) {
            ChatLogger.info("Conversations", "Conversations push token registration failed")
            client.reportError("Register Push Token For Current User error", "Register push token")
        } else {
            ChatLogger.info("Conversations", "Conversations push token registration successful")
        }
    }
}

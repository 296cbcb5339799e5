/*
 * Stateless disconnect callback that only writes a debug log line.
 */
package app.core

import com.sendbird.android.SendBird

internal object SendbirdDisconnectListener : SendBird.DisconnectHandler {

    override fun onDisconnected() {
        ChatLogger.debug("Conversations", "Sendbird disconnect successful")
    }
}

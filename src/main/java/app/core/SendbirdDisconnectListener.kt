package app.core

import com.sendbird.android.SendBird

internal object SendbirdDisconnectListener : SendBird.DisconnectHandler {

    override fun onDisconnected() {
        Logger2.getInstance().debug("Conversations", "Sendbird disconnect successful")
    }
}

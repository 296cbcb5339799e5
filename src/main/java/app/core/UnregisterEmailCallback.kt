package app.core

import com.sendbird.android.SendBirdException

/** Result of removing this device's push token from the chat server. */
interface UnregisterEmailCallback {
    fun onUnregister(response: Unit?)

    fun onError(exception: SendBirdException)
}

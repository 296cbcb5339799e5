/*
 * Adapts an Rx subscriber to two callbacks. Each emitted response passes its channel URL, which
 * may be null, to onSuccess. Errors are logged before being forwarded to onFailure.
 */
package com.obvaria.conversations

import app.core.ChatLogger
import app.core.Logger
import rx.Subscriber
import com.obvaria.conversations.network.CreateGroupBookingChannelResponse

class CreateGroupBookingChannelSubscriber(private val onSuccess: (String?) -> Unit, private val onFailure: (Throwable) -> Unit) : Subscriber<Any?>() {
    override fun onNext(value: Any?) {
        // The cast throws if the emitted value is not a CreateGroupBookingChannelResponse.
        onSuccess((value as CreateGroupBookingChannelResponse).data?.channelUrl)
    }

    override fun onCompleted() {
        // ignore
    }

    override fun onError(error: Throwable) {

        ChatLogger.error("Conversations", "createGroupBookingChannelError:${error.message}", error)
        onFailure(error)
    }
}

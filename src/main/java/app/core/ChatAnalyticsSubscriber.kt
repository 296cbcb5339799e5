/*
 * Turns chat, call and connection events received through EventBus @Subscribe handlers into named
 * analytics events, and on logout unregisters chat push and clears notifications. Each event
 * handler copies the event's fields into a JSONObject under fixed keys, converts it to a map and
 * passes it to eventTracker.track with a fixed event name. The logout handler is the only one that
 * starts background work: it wraps the chat service's callback-based unregister call in an
 * Observable through UnregisterCall and runs it on the io scheduler.
 */
package app.core

import android.app.Application
import com.sendbird.android.SendBirdException
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import rx.Emitter
import rx.Observable
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Tracks chat related analytics events and unregisters chat push notifications on logout.
 */

class ChatAnalyticsSubscriber(private val eventTracker: EventTracker,
                              private val notificationComponent: PushNotificationManager,
                              private val goChat: ChatConnectionManager,
                              private val application: Application) {

    @Subscribe
    fun onEvent(event: ChannelCreationEvent) {
        // org.json removes a key when it is put with a null value, so a null event field is
        // missing from the tracked properties rather than sent as null.
        val eventJson = JSONObject()
        eventJson.put("AttemptCount", event.attemptCount)
        eventJson.put("OrderID", event.orderId)
        eventJson.put("ChannelURL", event.channelUrl)

        eventTracker.track(AnalyticsEvent2("Channel Creation", eventJson.toMap()))
    }

    @Subscribe
    fun onEvent(event: ChatMessageSentEvent) {
        val eventJson = JSONObject()
        eventJson.put("OrderID", event.orderId)
        eventJson.put("ChannelURL", event.channelUrl)
        eventJson.put("Type", event.type)

        eventTracker.track(AnalyticsEvent2("Chat Message Sent", eventJson.toMap()))
    }

    @Subscribe
    fun onEvent(event: CallClickedEvent2) {
        val eventJson = JSONObject()
        eventJson.put("CallClickSource", event.callClickSource)
        eventJson.put("OrderStatus", event.orderStatus)
        // ServiceType is a constant here, not taken from the event.
        eventJson.put("ServiceType", "Go-Ride")
        eventJson.put("OrderNumber", event.orderNumber)

        eventTracker.track(AnalyticsEvent2("Call Clicked", eventJson.toMap()))
    }

    @Subscribe
    fun onEvent(event: ChatNotificationClickedEvent) {
        val eventJson = JSONObject()
        eventJson.put("Chat Identifier", event.chatIdentifier)
        eventJson.put("OrderNumber", event.orderNumber)
        eventJson.put("CustomType", event.customType)

        eventTracker.track(AnalyticsEvent2("Chat Notification Clicked", eventJson.toMap()))
    }

    @Subscribe
    fun onEvent(event: ChatErrorEvent) {
        val eventJson = JSONObject()
        eventJson.put("Error Message", event.errorMessage)
        eventJson.put("InternetConnectionType", event.connectionType)
        eventJson.put("Last Event", event.lastEvent)
        eventJson.put("Chat Identifier", event.chatIdentifier)
        eventJson.put("OrderNumber", event.orderNumber)

        eventTracker.track(AnalyticsEvent2("Chat Error Tracking", eventJson.toMap()))
    }


    @Subscribe
    fun onEvent(event: ConnectedEvent) {
        // The connect event carries no properties, so an empty map is sent.
        val eventMap = emptyMap<String, Any>()

        eventTracker.track(AnalyticsEvent2("Sendbird Connect", eventMap))
    }

    @Subscribe
    fun onEvent(logout: LogoutEvent) {
        val senderIdentifier = notificationComponent.senderId
        // An empty sender id skips the unregister call, but notifications are still cleared below.
        if (senderIdentifier.isNotEmpty()) {
            val unregisterCall = UnregisterCall(goChat, senderIdentifier)

            // Subscribing with two empty lambdas ignores both completion and errors, and the call
            // is not awaited, so clearing notifications runs before the unregister finishes.
            Observable.create<Unit>(unregisterCall, Emitter.BackpressureMode.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, {})
        }

        NotificationClearer.from(application).clear()
    }


    /**
     * Bridges the chat service's callback API into an rx Emitter: success completes the stream
     * without emitting any item, and a SendBirdException is forwarded as onError.
     */
    class UnregisterCall(private val chatConnectionManager: ChatConnectionManager,
                         private val senderId: String)
        : Action1<Emitter<Unit>> {
        override fun call(emitter: Emitter<Unit>) {
            chatConnectionManager.chatService.unregisterPushWithEmail(senderId,
                    object : UnregisterEmailCallback {
                        override fun onUnregister(response: Unit?) {
                            emitter.onCompleted()
                        }

                        override fun onError(exception: SendBirdException) {
                            emitter.onError(exception)
                        }
                    })
        }
    }
}

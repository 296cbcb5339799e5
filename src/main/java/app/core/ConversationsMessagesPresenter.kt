/*
 * Drives a chat screen's view from network, repository and database results. Order and channel
 * details are fetched with RxJava on an IO scheduler and delivered on the Android main thread,
 * while repository callbacks and contact counts go through coroutines. Every outcome ends in calls
 * on messagesView, which the presenter only writes to and never reads, so the view holds all
 * displayed state. Rx subscriptions go into one shared set that the owner clears to cancel them,
 * and analytics go to the repository's tracker. The companion reaches the repository singleton
 * directly to toggle typing on the current channel.
 */
package app.core

import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.network.ChannelResponse
import com.obvaria.conversationsui.groupbooking.GroupBookingDetail
import com.obvaria.conversationsui.network.ConversationsUiNetworkService
import com.obvaria.conversationsui.network.OrderDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * scope is used only to launch error-state updates from repository failure callbacks.
 */
class ConversationsMessagesPresenter(
    val repository: ConversationsRepository,
    private val networkService: ConversationsUiNetworkService,
    val messagesView: ConversationsMessagesView,
    val scope: CoroutineScope
) {
    /**
     * refreshChannelDetails and fetchGroupBookingDetails add their subscriptions here, so clearing
     * this set cancels both.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Loads order details, then updates the driver phone, driver card and service type.
     * fetchDriverDetails decides whether the service type is set, and isNotification decides
     * whether the loading and error indicators are replaced by a phone state.
     */
    fun fetchGroupBookingDetails(
        orderId: String,
        fetchDriverDetails: Boolean,
        isNotification: Boolean
    ) {
        networkService.getOrderDetails(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<OrderDetailsResponse>() {
                override fun onCompleted() {
                }

                override fun onError(error: Throwable?) {
                    if (fetchDriverDetails) {
                        // On failure the view gets -1 where a service type from the response would
                        // go.
                        messagesView.setServiceType(-1)
                    }
                    if (isNotification) {
                        messagesView.hideLoading()
                        messagesView.hideError()
                        messagesView.showNoDriverPhone()
                    }
                }

                override fun onNext(ordersDetailsResponse: OrderDetailsResponse) {
                    // Driver details are optional. When they are present the phone is handled
                    // first, so in the notification case the retry or no-phone state is shown
                    // before the card is filled.
                    ordersDetailsResponse.data.driverDetails?.let {
                        updateDriverPhone(it.countryCode, it.phone, isNotification)
                        with(it) {
                            messagesView.setGroupBookingDetail(
                                GroupBookingDetail(
                                    orderId,
                                    driverId,
                                    "",
                                    driverName,
                                    profileImageUrl,
                                    licensePlate
                                )
                            )
                        }
                        messagesView.showDriverDetails()
                    }
                    // A notification with no driver assigned reaches the same end state as a
                    // failed request, so the loading indicator is replaced.
                    if (ordersDetailsResponse.data.driverDetails == null && isNotification) {
                        messagesView.hideLoading()
                        messagesView.hideError()
                        messagesView.showNoDriverPhone()
                    }
                    if (fetchDriverDetails) {
                        messagesView.setServiceType(ordersDetailsResponse.data.serviceType)
                    }
                }
            })
            .also { subscription -> subscriptions.add(subscription) }
    }

    /**
     * Fetches channel details straight from the API rather than through the repository's callback
     * methods. On success the view is filled with null in the driver photo slot and, when opened
     * from a notification, the click is tracked with an empty order number. Failures are only
     * logged and leave the view unchanged.
     */
    fun refreshChannelDetails(channelId: String, isFromNotification: Boolean) {
        repository.conversationsApiService.conversationsApi
            .getChannelDetails(channelId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<ChannelResponse>() {
                override fun onCompleted() {}

                override fun onError(error: Throwable) {
                    ChatLogger.error("Conversations", "GetChannelDetailsError:${error.message}", error)
                }

                override fun onNext(channelDetails: ChannelResponse) {
                    messagesView.setChannelDetails(
                        channelDetails.data.sendbirdUrl,
                        channelDetails.data.id,
                        channelDetails.data.members,
                        channelDetails.data.type,
                        channelDetails.data.name,
                        channelDetails.data.createdBy,
                        null
                    )
                    if (isFromNotification) trackChatNotification(
                        channelDetails.data.id,
                        channelDetails.data.type,
                        ""
                    )
                    ChatLogger.info("Conversations", "GetChannelDetailsSuccess")
                }
            })
            .also { subscription -> subscriptions.add(subscription) }
    }

    /**
     * Uses refreshChannel for notification opens and fetchChannel otherwise. Only the notification
     * path tracks analytics, checks the member count and fills the group booking card.
     */
    fun getGroupBookingChannelDetails(channelId: String, isFromNotification: Boolean) {
        if (isFromNotification) {
            repository.refreshChannel(channelId, { result ->
                trackChatNotification(
                    channelId,
                    result.type,
                    result.orderNumber
                )
                // A channel with fewer than two members, e.g. one holding a single member, gets
                // the error state instead of details. The click was already tracked above either
                // way.
                when {
                    result.members.size < 2 -> messagesView.showErrorState()
                    else -> {
                        messagesView.setGroupBookingDetail(
                            GroupBookingDetail(
                                result.orderNumber,
                                "",
                                "",
                                result.driverName,
                                result.driverPhoto,
                                ""
                            )
                        )
                        with(result) {
                            messagesView.setChannelDetails(
                                sendbirdUrl,
                                id,
                                members,
                                type,
                                driverName,
                                createdBy,
                                result.driverPhoto
                            )
                        }
                    }
                }
            }, {
                // Failure callbacks post the error state through scope rather than calling the
                // view directly, so the call runs on that scope's dispatcher.
                scope.launch {
                    messagesView.showErrorState()
                }
            })
        } else {
            repository.fetchChannel(channelId, { channelDetails ->
                messagesView.setChannelDetails(
                    channelDetails.sendbirdUrl,
                    channelDetails.id,
                    channelDetails.members,
                    channelDetails.type,
                    channelDetails.driverName,
                    channelDetails.createdBy,
                    channelDetails.driverPhoto
                )
            }, {
                scope.launch {
                    messagesView.showErrorState()
                }
            })
        }
    }

    /**
     * Counts device contacts on the IO dispatcher, then logs the count and tracks it as a property
     * map with no event name. It must be called from a coroutine.
     */
    suspend fun sendPhonebookContactsPeopleProperty() {
        val contactsCount: Int = withContext(Dispatchers.IO) {
            repository.dataAccess.database.deviceContactDao().countDeviceContacts()
        }
        val properties: MutableMap<String, Any> = mutableMapOf()
        properties["phonebook_contacts"] = contactsCount
        ChatLogger.info("Conversations", "deviceContacts: $contactsCount")
        repository.analyticsTracker.track(properties)
    }

    /**
     * Same flow as the phonebook count, but using the contact DAO's own count under its own key.
     */
    suspend fun sendGojekContactsPeopleProperty() {
        val gojekContactsCount: Int = withContext(Dispatchers.IO) {
            repository.dataAccess.database.contactDao().countGojekContacts()
        }
        val properties: MutableMap<String, Any> = mutableMapOf()
        properties["gojek_contacts"] = gojekContactsCount
        ChatLogger.info("Conversations", "GojekContacts: $gojekContactsCount")
        repository.analyticsTracker.track(properties)
    }

    /**
     * Joins country code and phone and prefixes a plus, e.g. "62" and "8123" give "+628123". If
     * the joined text is blank, the view gets an empty phone instead. Only the notification flow
     * swaps the loading and error indicators for a retry or no-phone state.
     */
    private fun updateDriverPhone(
        countryCode: String,
        phone: String,
        fromNotification: Boolean
    ) {
        val driverPhone = countryCode + phone
        if (driverPhone.isNotBlank()) {
            messagesView.setDriverPhone("+$driverPhone")
            if (fromNotification) {
                messagesView.hideLoading()
                messagesView.hideError()
                messagesView.showDriverPhoneRetry()
            }
        } else {
            messagesView.setDriverPhone("")
            if (fromNotification) {
                messagesView.hideLoading()
                messagesView.hideError()
                messagesView.showNoDriverPhone()
            }
        }
    }

    /**
     * Builds the property map for the notification click event. Callers pass an empty string when
     * they have no order number.
     */
    private fun trackChatNotification(
        chatId: String,
        customType: String,
        orderNumber: String
    ) {
        val properties = mutableMapOf<String, Any>()
        properties["ChatIdentifier"] = chatId
        properties["OrderNumber"] = orderNumber
        properties["CustomType"] = customType
        repository.analyticsTracker.track("Chat Notification Clicked", properties)
    }

    /**
     * Passes false for both flags, so a failure changes nothing and a success only updates the
     * driver phone and card when driver details exist.
     */
    fun fetchOrderDetails(orderId: String) {
        fetchGroupBookingDetails(orderId, false, false)
    }

    companion object {
        fun setTypingStatus(isTyping: Boolean) {
            // Does nothing if the singleton has no current channel. The boolean picks between
            // start and end typing.
            val channel = ConversationsRepository.getInstance()!!.sendBirdClient.currentChannel
            val status = isTyping
            when (status) {
                true -> channel?.startTyping()
                false -> channel?.endTyping()
            }
        }
    }
}

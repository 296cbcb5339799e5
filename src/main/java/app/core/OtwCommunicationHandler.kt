/*
 * Decides how the rider contacts the driver of the current order: by chat, by SMS or by phone. The
 * choice depends on whether PhoneMaskingViewModel marks the service type as masked.
 * DriverContactHelper and CallDriverView call back into this class, and it calls them in turn to
 * switch buttons, show dialogs or open chat. currentOrder is the shared state that opening a
 * channel and dialing read. When onCall meets a masked type with no driver phone, it fetches a
 * masked number as LiveData, and DialDriverObserver writes that number back into currentOrder and
 * dials it.
 */
package app.core

import android.arch.lifecycle.Observer
import android.content.Intent
import android.net.Uri
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.widget.Toast
import com.obvaria.app.anonymizer.model.Resource
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.app.ride.orderstatus.OrderStatus

/**
 * Determines which communication action to setup based on whether or not anonymization is applied
 */
class OtwCommunicationHandler(
        val activity: AppCompatActivity,
        val anonymizationComponent: PhoneMaskingViewModel,
        val rideChatFlow: DriverContactHelper,
        val rideCallFlow: CallDriverView
) : CallDriverView.Callback, DriverContactHelper.FareStatusHolder {
    /**
     * Replaced by a copy in updateDriverPhone. While it is null, onChannelReady does nothing.
     */
    var currentOrder: OrderStatusResponse? = null

    // DriverContactHelper reports the chat channel created for the order and driver: cached for
    // masked service types.
    override fun onSmsSent(serviceType: Int, channelUrl: String, orderId: String?, driverId: String?) {
        if (anonymizationComponent.isMaskingServiceType(serviceType)) {
            anonymizationComponent.cacheChannelUrl(channelUrl, orderId, driverId)
        }
    }

    // Chat is ready: the button becomes chat for masked service types, SMS otherwise.
    override fun onChatReady(serviceType: Int, phoneNumber: String) {
        if (anonymizationComponent.isMaskingServiceType(serviceType)) {
            rideChatFlow.switchToChatButton(DriverContactHelper.ConversationDialogCallback(rideChatFlow))
        } else {
            rideChatFlow.switchToConversationsSMSButton(DriverContactHelper.OpenSmsCallback(rideChatFlow, phoneNumber))
        }
    }

    // The channel is ready: opens the chat with the driver.
    override fun onChannelReady(channelUrl: String?) {
        currentOrder?.also {
            rideChatFlow.openChat(it, channelUrl)
        }
    }

    // SMS tapped: masked service types cannot text the driver's real number.
    override fun onSmsClicked(serviceType: Int, phoneNumber: String?) {
        if (anonymizationComponent.isMaskingServiceType(serviceType)) {
            rideChatFlow.showUnavailableDialog()
        } else {
            rideChatFlow.openSmsToDriver(phoneNumber.orEmpty())
        }
    }

    // Chat unavailable: masked service types say so, others are offered SMS instead.
    override fun onChatUnavailable(serviceType: Int, phoneNumber: String?) {
        if (anonymizationComponent.isMaskingServiceType(serviceType)) {
            rideChatFlow.showUnavailableDialog()
        } else {
            rideChatFlow.showSmsDialog(phoneNumber)
        }
    }

    override fun onCall() {
        // The masked path runs only when the order has no driver phone yet. For example, a masked
        // service type with a null driverPhone fetches a number, while the same type with a stored
        // number dials it directly.
        val maskedDriverNumber = currentOrder?.driverPhone.isNullOrEmpty() && anonymizationComponent.isMaskingServiceType(currentOrder?.serviceType)
        if (maskedDriverNumber) {
            // The button stays disabled until the observer gets a result. SUCCESS re-enables it
            // through updateDriverPhone, and ERROR re-enables it directly.
            rideCallFlow.disableCallButton()
            // If the order number or the driver id is null, nothing is fetched and the button
            // stays disabled.
            currentOrder?.orderNumber?.let { orderNumber ->
                currentOrder?.driverId?.let { driverId ->
                    val maskedNumberId = driverId.toString()
                    val anonymizedPhoneNumberLiveData = anonymizationComponent.getMaskedPhoneNumber(orderNumber, maskedNumberId)
                    // Observers this activity already has on the returned LiveData are removed
                    // before a new DialDriverObserver is added. A repeat tap on that LiveData
                    // therefore does not leave several observers dialing.
                    anonymizedPhoneNumberLiveData?.removeObservers(activity)
                    anonymizationComponent.getMaskedPhoneNumber(orderNumber, maskedNumberId)
                            ?.observe(activity, DialDriverObserver(this))
                }
            }
        } else {
            // Unmasked path: dial the stored number, or show the failure dialog when there is
            // none.
            if (!currentOrder?.driverPhone.isNullOrEmpty()) {
                dialDriver(currentOrder?.driverPhone!!)
            } else {
                rideCallFlow.showFailureDialog()
            }
        }
    }

    internal fun updateDriverPhone(driverPhone: String?) {
        // When currentOrder is null it stays null, yet the call button is still enabled.
        currentOrder = currentOrder?.copy(driverPhone = driverPhone)
        rideCallFlow.callOtwButton.enable()
    }

    private fun dialDriver(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // FLAG_ACTIVITY_NO_HISTORY keeps the dialer out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.data = Uri.parse("tel:$phoneNumber")
        // If no app handles ACTION_DIAL, startActivity would throw, so a toast is shown instead.
        // ACTION_DIAL only fills in the number; the user still places the call.
        if (intent.resolveActivity(rideCallFlow.activity.packageManager) != null) {
            rideCallFlow.activity.startActivity(intent)
        } else {
            Toast.makeText(rideCallFlow.activity, "Cannot launch dialer", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        internal const val ANON_TAG = "OtwCommunicationHandler"
        /**
         * True only for the driver-assigned, driver-arrived and pickup-done statuses; any other
         * status gives false.
         */
        internal fun isDriverEnRoute(order: OrderStatusResponse): Boolean {
            return (order.orderStatus == OrderStatus.PICKUP_DONE.value) || (order.orderStatus == OrderStatus.DRIVER_ASSIGNED.value) || (order.orderStatus == OrderStatus.DRIVER_ARRIVED.value)
        }
    }

    /**
     * Stores the anonymized number and dials it straight away.
     */
    internal class DialDriverObserver(private val handler: OtwCommunicationHandler) : Observer<Resource<String>> {
        /**
         * A null result is ignored.
         */
        override fun onChanged(result: Resource<String>?) {
            result?.let {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val anonymizedPhone = it.data
                        Log.d(ANON_TAG, "anonymizationComponent.getAnonymizePhoneNumberLiveData -> $anonymizedPhone")
                        handler.updateDriverPhone(anonymizedPhone)
                        // Reads back the number just stored by updateDriverPhone. This relies on
                        // currentOrder being set and on SUCCESS carrying a number, because of the
                        // !!.
                        handler.dialDriver(handler.currentOrder?.driverPhone!!)
                    }
                    // LOADING keeps the call button disabled while the masked number is fetched.
                    Resource.Status.LOADING -> handler.rideCallFlow.disableCallButton()
                    Resource.Status.ERROR -> {
                        Log.e(ANON_TAG, "anonymizationComponent.getAnonymizePhoneNumberLiveData.Error -> ${it.message ?: ""}")
                        // The button is re-enabled so the user can tap call again, and then the
                        // failure dialog is shown.
                        handler.rideCallFlow.callOtwButton.enable()
                        handler.rideCallFlow.showFailureDialog()
                    }
                }
            }
        }
    }
}

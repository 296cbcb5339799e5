/*
 * Wires up the driver-contact controls on an order screen: a call row and a conversation button
 * that offers either chat or SMS. setOrderDetails and setDriverDetails each store their response
 * and call start. start does nothing until both have been stored, so the two may arrive in either
 * order. Every later call re-runs start, which rebinds the views and listeners with the latest
 * data. Instant deliveries get chat through ConversationOTWButton callbacks that hop to the UI
 * thread, while other delivery types get an SMS button; the call, SMS and chat actions each log an
 * analytics event first.
 */
package com.obvaria.app.kilatrewrite.driver_otw.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.core.LanguageResolver
import com.obvaria.app.kilatrewrite.DeliveryType
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.api.DriverStatusResponse
import com.obvaria.app.kilatrewrite.api.OrderStatusResponse
import com.obvaria.app.kilatrewrite.booking_status.OrderStatus
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.conversationsui.groupbooking.GroupBookingDetail
import com.obvaria.conversationsui.messages.ConversationsMessagesActivity

class SendChatFlow(
    private val activity: Activity,
    private val userService: LanguageResolver,
    private val analyticsTracker: AnalyticsTracker
) {
    /**
     * Both lateinit responses are checked with isInitialized in start. The tracking helpers read
     * orderStatusResponse directly, so they must only run after setOrderDetails.
     */
    private lateinit var orderStatusResponse: OrderStatusResponse
    private lateinit var driverStatusResponse: DriverStatusResponse
    private lateinit var conversationOTWButton: ConversationOTWButton
    private lateinit var llCallDriver: LinearLayout
    private var sendSmsOnChatFailureDialog: DialogCard? = null

    fun setOrderDetails(orderStatusResponse: OrderStatusResponse) {
        this.orderStatusResponse = orderStatusResponse
        start()
    }

    fun setDriverDetails(driverStatusResponse: DriverStatusResponse) {
        this.driverStatusResponse = driverStatusResponse
        start()
    }

    private fun start() {
        // Returns until both setters have run. For example, setOrderDetails alone only stores the
        // order, and the later setDriverDetails call does the binding.
        if (!this::orderStatusResponse.isInitialized || !this::driverStatusResponse.isInitialized) {
            return
        }
        // Views are looked up again on each start run, which requires the activity's layout to be
        // set before both responses arrive.
        conversationOTWButton = activity.findViewById(R.id.btn_conversation)
        llCallDriver = activity.findViewById(R.id.ll_call_driver)
        // A null phone becomes an empty string, which setCallButton treats as blank, so no call
        // listener is bound.
        val callDriver = driverStatusResponse.phone ?: ""
        val orderNumber = orderStatusResponse.orderNumber
        val orderStatus = OrderStatus.getOrderStatusFromValue(orderStatusResponse.orderStatus)
        setCallButton(callDriver, orderNumber, orderStatus)
        // Compares the raw deliveryType against the enum's value. Any non-matching type, including
        // unknown ones, takes the SMS branch.
        if (orderStatusResponse.deliveryType == DeliveryType.INSTANT.value) {
            conversationOTWButton.visibility = View.VISIBLE
            initChat(orderStatusResponse, driverStatusResponse, 14)
        } else {
            conversationOTWButton.showSmsButton()
            conversationOTWButton.visibility = View.VISIBLE
            // Unlike the call row, this listener does not capture the phone when it is bound.
            conversationOTWButton.setOnClickListener {
                // Reads phone at click time from the current driverStatusResponse, and does
                // nothing if that phone is null.
                driverStatusResponse.phone?.let { openSmsScreen(it) }
            }
        }
    }

    private fun setCallButton(driverPhoneNumber: String, orderNumber: String, orderStatus: OrderStatus) {
        // A blank number leaves the row untouched, so a listener bound by an earlier start run
        // stays in place.
        if (driverPhoneNumber.isNotBlank()) {
            llCallDriver.isClickable = true
            // The number, order number and status are captured when the listener is bound, so taps
            // use these values until start runs again.
            llCallDriver.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(view: View) {
                    analyticsTracker.sendCallButtonClickedEvent(orderNumber, orderStatus)
                    callDriver(driverPhoneNumber)
                }
            })
        }
    }

    /**
     * The parameters shadow the fields, so the callbacks use the responses passed when the chat
     * was set up, not whatever the fields hold when the callback fires.
     */
    private fun initChat(orderStatusResponse: OrderStatusResponse, driverStatusResponse: DriverStatusResponse, loType: Int) {
        conversationOTWButton.initChat(
            orderStatusResponse.orderNumber,
            loType,
            object : ConversationOTWButton.Callbacks {
                override fun onSmsClicked() {
                    // Callbacks may arrive off the main thread. runOnUiThread moves the SMS
                    // intent, chat launch and dialog onto the UI thread.
                    activity.runOnUiThread {
                        driverStatusResponse.phone?.let { openSmsScreen(it) }
                    }
                }

                override fun onChatClicked(channelURL: String) {
                    activity.runOnUiThread {
                        openChatScreen(orderStatusResponse, driverStatusResponse, channelURL)
                    }
                }

                override fun onChatConnectionError() {
                    activity.runOnUiThread {
                        showSendSmsOnChatFailureDialog(driverStatusResponse)
                    }
                }
            })
    }

    /**
     * Builds a new dialog on every call. The positive button opens SMS only if the driver phone is
     * non-null, and the negative button just closes the dialog.
     */
    internal fun showSendSmsOnChatFailureDialog(driverStatusResponse: DriverStatusResponse) {

        val dialog = PositiveNegativeDialogCard(context = activity,
                title = activity.getString(R.string.send_rewrite_chat_is_unavailable),
                description = activity.getString(R.string.send_rewrite_chat_is_unavailable_body),
                illustration = Illustration.COMMON_SPOT_HERO_SOMETHING_WRONG,
                positiveButtonText = activity.getString(R.string.send_sms),
                positiveResponseListener = { driverStatusResponse.phone?.let { openSmsScreen(it) } },
                negativeButtonText = activity.getString(R.string.send_later),
                negativeResponseListener = { })
        dialog.userDismissListener = {
            sendSmsOnChatFailureDialog = null
        }
        dialog.show()
    }

    private fun callDriver(phoneNumber: String) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        // With NO_HISTORY, the launched dialer activity is not kept in the back stack once the
        // user leaves it.
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        callIntent.data = Uri.parse("tel:$phoneNumber")
        // resolveActivity returns null when no installed app handles the intent. Without this
        // check, startActivity would throw ActivityNotFoundException.
        if (callIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(callIntent)
        } else {
            Toast.makeText(activity, "Cannot launch dialer", Toast.LENGTH_SHORT).show()
        }
    }

    internal fun openSmsScreen(phoneNumber: String) {
        // The event is logged before the app check, so it is still sent when the failure toast is
        // shown instead.
        trackSmsScreenEvent()
        // ACTION_SENDTO with an smsto: URI targets messaging apps with the recipient prefilled.
        val smsAppIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber"))
        smsAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        if (smsAppIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(smsAppIntent)
        } else {
            Toast.makeText(activity, "Sorry. Failed to launch SMS app.", Toast.LENGTH_SHORT).show()
        }
    }

    internal fun openChatScreen(orderStatusResponse: OrderStatusResponse, driverStatusResponse: DriverStatusResponse, channelUrl: String) {
        trackChatScreenEvent()
        // The driver id is turned into a string for GroupBookingDetail, and the channel URL comes
        // from the button's chat callback.
        val groupBookingDetail = GroupBookingDetail(
                orderStatusResponse.orderNumber,
                driverStatusResponse.id.toString(),
                driverStatusResponse.phone,
                driverStatusResponse.name,
                driverStatusResponse.photograph,
                driverStatusResponse.vehicleNumber,
                14)

        activity.startActivity(ConversationsMessagesActivity.IntentFactory.createGroupBookingIntent(activity, channelUrl, groupBookingDetail))
    }

    private fun trackChatScreenEvent() {
        // The user id, name and phone are read from sessionCache at click time, not stored when
        // this class is created.
        val orderNumber = orderStatusResponse.orderNumber
        analyticsTracker.sendChatButtonClickedEvent(
                orderNumber,
                OrderStatus.getOrderStatusFromValue(orderStatusResponse.orderStatus),
                userService.localeStore.sessionCache.userId,
                userService.localeStore.sessionCache.name,
                userService.localeStore.sessionCache.phone)
    }

    private fun trackSmsScreenEvent() {
        val orderNumber = orderStatusResponse.orderNumber
        analyticsTracker.sendSMSButtonClickedEvent(
                orderNumber,
                OrderStatus.getOrderStatusFromValue(orderStatusResponse.orderStatus),
                userService.localeStore.sessionCache.userId,
                userService.localeStore.sessionCache.name,
                userService.localeStore.sessionCache.phone)
    }
}

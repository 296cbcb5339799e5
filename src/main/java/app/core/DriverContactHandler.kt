/*
 * Connects a chat button on a booking screen to ways of contacting the driver for one booking.
 * When the handler is created, it builds one chat details request from the booking's driver,
 * vehicle and order fields. start() gives that request and a navigator to the button, then sets
 * the request on it again. The navigator's openChat shows a confirmation dialog whose yes button
 * sends an SMS, closeChat sends an SMS directly, and handleIntent records a chat analytics event
 * before launching the intent it receives. The dialog field holds the open dialog and is cleared
 * when it goes away.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Toast

import com.obvaria.app.chat.ui.ChatNavigator
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.food.network.response.BookingResponseV2
import com.obrivia.app.R

class DriverContactHandler(
    private val activity: Activity,
    private val chatOtwView: ChatButton,
    private val analyticsService: AnalyticsService,
    private val persistStore: PersistStore,
    private var bookingStatus: BookingResponseV2
) {
    /**
     * Built once when the handler is created, so it carries the booking values of that moment; a
     * missing driver photo or vehicle number becomes an empty string.
     */
    private val chatDetailsRequest = ChatDetailsRequestBuilder().apply {
        driverId = bookingStatus.driverId.toString()
        serviceType = bookingStatus.serviceType
        orderNo = bookingStatus.orderNo
        bookingState = bookingStatus.orderStatus.bookingState
        driverPhoto = bookingStatus.driverPhoto.orEmpty()
        vehicleNo = bookingStatus.vehicleNo.orEmpty()
        driverPhone = bookingStatus.driverPhone
        driverName = bookingStatus.driverName
        otwEnabled = true
    }.build()

    private var dialog: DialogCard? = null

    fun start() {
        chatOtwView.setup(bookingStatus.serviceType, chatDetailsRequest, object : ChatNavigator {
            override fun openChat() {
                showCancelDialog(bookingStatus)
            }

            override fun closeChat() {
                sendSms(bookingStatus.driverPhone.orEmpty())
            }

            // The intent comes from the button; the chat click is tracked before the activity
            // starts.
            override fun handleIntent(intent: Intent) {
                analyticsService.chatFlowAnalytics.trackContactClick(
                    CHAT_CLICK_NAME,
                    "Chat",
                    bookingStatus.statusBooking,
                    bookingStatus.orderNo.orEmpty()
                )
                activity.startActivity(intent)
            }
        })
        chatOtwView.setRequest(chatDetailsRequest)
    }

    /**
     * Yes dismisses the dialog and sends the SMS only inside the dismiss callback, after clearing
     * the field; no just dismisses.
     */
    private fun showCancelDialog(bookingResponse: BookingResponseV2) {
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_cancel_order, null)
        dialogView.findViewById<Button>(R.id.btn_cancel_order_yes).setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                dialog?.dismiss {
                    dialog = null
                    sendSms(bookingResponse.driverPhone.orEmpty())
                }
            }
        })
        dialogView.findViewById<Button>(R.id.btn_cancel_order_no).setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                dialog?.dismiss()
            }
        })

        dialog = DialogCard(activity, dialogView).apply {
            show()
        }
        // Forget the dialog once the user dismisses it
        dialog!!.userDismissListener = { dialog = null }
    }

    /**
     * The intent is started only when some installed activity resolves it; otherwise a short toast
     * is shown. The SMS analytics event is recorded in both cases.
     */
    private fun sendSms(phone: String) {
        val parsedPhoneNumber = Uri.parse("smsto:$phone")
        val sendIntent = Intent(Intent.ACTION_SENDTO, parsedPhoneNumber).apply {
            // Keeps the messaging screen out of the back stack once the user leaves it.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }

        if (sendIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(sendIntent)
        } else {
            Toast.makeText(activity, activity.getString(R.string.phone_call_no_number_error), Toast.LENGTH_SHORT).show()
        }

        analyticsService.chatFlowAnalytics.trackContactClick(CHAT_CLICK_NAME, "SMS", bookingStatus.statusBooking, bookingStatus.orderNo.orEmpty())
    }

    companion object {
        private const val CHAT_CLICK_NAME = "BookingDetails"
    }
}

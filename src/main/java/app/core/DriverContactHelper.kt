/*
 * Connects the ride screen's conversation button to two ways of reaching the driver: chat in a
 * group booking channel, or a text message through the device's SMS app. bindConversationButton
 * must run first, because it looks up the lateinit button and gives it a callback. That callback
 * passes each button event, with values taken from the order, on to the optional callbacks holder.
 * Hosts can then switch the button's mode, open the chat once a channel URL is known, or fall back
 * to the SMS and unavailable dialogs. The nested callback and listener classes reuse the helper's
 * SMS method and share the dialogCard field for dismissal.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.obrivia.app.R
import com.obvaria.app.ride.api.OrderStatusResponse
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.conversationsui.groupbooking.GroupBookingDetail
import com.obvaria.conversationsui.messages.ConversationsMessagesActivity
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.utils.DebounceClickListener

class DriverContactHelper (
    private val activity: Activity,
    private val userService: LanguageResolver,
    private val firebaseRemoteConfigService: RemoteConfigService,
    private val analyticsTracker: AnalyticsTracker2
) {
    /**
     * Dialog that the nested click listeners dismiss; while it is null, their taps do nothing.
     */
    var dialogCard: DialogCard? = null
    /**
     * Receives the button's events; while it is null, setupConversationButton drops them because
     * every forward uses a ?. call.
     */
    var callbacks: FareStatusHolder? = null

    /**
     * Implemented by the host to hear the conversation button's events as setupConversationButton
     * forwards them.
     */
    interface FareStatusHolder {
        fun onChatReady(serviceType: Int, orderNo: String)
        fun onSmsSent(serviceType: Int, orderNo: String, gpayChannel: String?, driverId: String?)
        fun onSmsClicked(serviceType: Int, orderNo: String?)
        fun onChannelReady(channelUrl: String?)
        fun onChatUnavailable(serviceType: Int, orderNo: String?)
    }

    /**
     * Private, but the nested listener classes below can still reach it; they read the shared
     * dialog through these two methods.
     */
    private fun getDialog(): DialogCard? = dialogCard
    private fun clearDialog() { dialogCard = null }

    /**
     * Set only by bindConversationButton; setupConversationButton, switchToChatButton and
     * switchToConversationsSMSButton throw UninitializedPropertyAccessException if called before
     * it.
     */
    private lateinit var conversationButton: GroupBookingChatButton

    // ---- Public bind + open SMS ----
    fun bindConversationButton(orderStatus: OrderStatusResponse) {

        // Looks the button up in the activity's current layout, so a layout containing
        // btn_conversation must already be set.
        conversationButton = activity.findViewById(R.id.btn_conversation)
        conversationButton.visibility = View.VISIBLE
        conversationButton.isClickable = true

        // Wiring happens after the button is shown and made clickable.
        setupConversationButton(orderStatus)
    }

    fun openSmsToDriver(driverPhone: String) {
        // The smsto scheme with ACTION_SENDTO targets messaging apps and prefills the recipient;
        // for example, phone 5551234 gives smsto:5551234.
        val smsUri = Uri.parse("smsto:$driverPhone")
        Intent(Intent.ACTION_SENDTO, smsUri).run {
            // NO_HISTORY keeps the SMS screen off the back stack once the user leaves it.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // resolveActivity returns null when no app handles the URI, and startActivity would
            // then throw ActivityNotFoundException, so a toast is shown instead.
            if (resolveActivity(activity.packageManager) != null) {
                activity.startActivity(this)
            } else {
                Toast.makeText(activity, "Sorry. Failed to launch SMS app.", Toast.LENGTH_SHORT).show()
            }
        }
        // Tracked on every call, whether or not an SMS app was found.
        analyticsTracker.trackSmsClicked(userService.localeStore.sessionCache.accessToken, userService.localeStore.sessionCache.sessionId, GoogleApiConnector.getDeviceId2(activity))
    }

    // ---- Internal wiring ----
    private fun setupConversationButton(orderStatus: OrderStatusResponse) {
        // The anonymous callback captures this orderStatus, so every event it forwards carries
        // this order's service type and fields.
        conversationButton.openChannel(
            bookingNumber = orderStatus.orderNumber,
            serviceType = orderStatus.serviceType,
            vehicleType = orderStatus.vehicleType
            , callback = object : GroupBookingChatButton.Callbacks2 {
            override fun onChatReady() {
                callbacks?.onChatReady(
                    orderStatus.serviceType,
                    orderStatus.driverPhone ?: ""
                )
            }
            override fun onSmsSent(channelURL: String) {
                callbacks?.onSmsSent(
                    orderStatus.serviceType,
                    channelURL,
                    orderStatus.orderNumber,
                    orderStatus.driverId.toString()
                )
            }
            override fun onSmsClicked() {
                callbacks?.onSmsClicked(
                    orderStatus.serviceType,
                    orderStatus.driverPhone ?: ""
                )
            }

            // Only the URL is passed on, without any order data.
            override fun onChannelReady(channelURL: String) {
                callbacks?.onChannelReady(
                    channelURL
                )
            }

            override fun onChatUnavailable() {
                callbacks?.onChatUnavailable(
                    orderStatus.serviceType,
                    orderStatus.driverPhone ?: ""
                )
            }
        })
    }

    // The button stays a chat button; [callback] handles taps while no channel is ready.
    fun switchToChatButton(callback: GroupBookingChatButton.Callbacks2) = conversationButton.showChatButton(callback)

    // The button becomes an SMS button: a tap goes to [callback]'s onSmsClicked.
    fun switchToConversationsSMSButton(callback: GroupBookingChatButton.Callbacks2) = conversationButton.showSmsButton(callback)

    // Opens the order's group booking chat with the driver; without a channel there is nothing to open.
    fun openChat(order: OrderStatusResponse, channelUrl: String?) {
        // The detail is built before the channelUrl null check, so with a null URL it is simply
        // discarded.
        val detail = GroupBookingDetail(order.orderNumber, order.driverId.toString(), order.driverPhone,
            order.driverName, order.driverPhoto, order.vehicleLicencePlateNumber, order.serviceType)
        activity.startActivity(ConversationsMessagesActivity.IntentFactory.createGroupBookingIntent(
            activity, channelUrl ?: return, detail))
    }

    // Chat is unavailable: offers to text the driver instead.
    fun showSmsDialog(driverPhone: String?) {
        // Uses the same title and message resources as showUnavailableDialog. A null phone becomes
        // an empty string that is handed to openSmsToDriver as is, and the negative action is an
        // empty lambda.
        PositiveNegativeDialogCard(activity, activity.getString(2131888826), activity.getString(2131888825),
            Illustration.COMMON_SPOT_HERO_SOMETHING_WRONG,
            activity.getString(R.string.send_sms), { openSmsToDriver(driverPhone.orEmpty()) },
            activity.getString(R.string.send_later), { }).show()
    }

    // Tracks the event and shows the dialog that chat is unavailable
    fun showUnavailableDialog() {
        analyticsTracker.trackChatUnavailable()

        // Has the same texts as showSmsDialog but offers no SMS action, and it is not stored in
        // dialogCard.
        SingleActionDialogCard(
            activity,
            activity.getString(2131888826),
            activity.getString(2131888825),
            Illustration.COMMON_SPOT_HERO_SOMETHING_WRONG,
            "Ok"
        ).show()
    }

    /**
     * Button callback for SMS mode: only a tap has an effect, opening the SMS app for the fixed
     * driverPhone, and every other event is ignored.
     */
    class OpenSmsCallback(
        private val host: DriverContactHelper,
        private val driverPhone: String
    ) : GroupBookingChatButton.Callbacks2 {
        override fun onChatReady() {}
        override fun onSmsClicked() { host.openSmsToDriver(driverPhone) }
        override fun onSmsSent(channelURL: String) {}

        override fun onChannelReady(channelURL: String) {
        }

        override fun onChatUnavailable() {
        }
    }

    // Shows the unavailable dialog when chat is unavailable
    class ConversationDialogCallback(
        private val host: DriverContactHelper
    ) : GroupBookingChatButton.Callbacks2 {
        override fun onChatReady() {}

        /**
         * The only event handled here; through showUnavailableDialog it also records the
         * chat-unavailable analytics event.
         */
        override fun onChatUnavailable() {
            host.showUnavailableDialog()
        }
        override fun onSmsSent(channelURL: String) {}
        override fun onSmsClicked() {}

        override fun onChannelReady(channelURL: String) {
        }
    }

    /**
     * Debounced tap: dismisses the stored dialog, and once the dismissal completes it clears
     * dialogCard before opening SMS. With no dialog stored, the tap does nothing.
     */
    class DismissThenSmsClickListener(
        private val helper: DriverContactHelper,
        private val driverPhone: String
    ) : DebounceClickListener() {
        override fun doClick(v: View) {
            helper.getDialog()?.dismiss {
                helper.clearDialog()
                helper.openSmsToDriver(driverPhone)
            }
        }
    }

    /**
     * Debounced tap that only dismisses the stored dialog; dialogCard keeps its reference.
     */
    class DismissCardClickListener(
        private val helper: DriverContactHelper,
        private val driverPhone: String
    ) : DebounceClickListener() {
        override fun doClick(v: View) {
            helper.getDialog()?.dismiss()
        }
    }

    /**
     * Function object that clears dialogCard, usable wherever a () -> Unit action is expected.
     */
    class DismissDialogAction(
        private val helper: DriverContactHelper
    ) : () -> Unit {
        override fun invoke() = helper.clearDialog()
    }
}

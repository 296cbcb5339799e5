package app.core

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.network.ConversationsNetworkError
import com.obvaria.conversationsui.messages.ConversationsMessagesActivity

/**
 * The chat button of an ongoing order row. It opens the order's group booking channel once one is
 * known (channelUrl), or the SMS app to the driver in SMS mode or while no channel exists.
 */
class ConversationsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    var channelUrl: String? = null

    var isSms = false
        private set

    /** Unread messages of the channel; the button is shown selected while there are any. */
    var unreadCount = 0
        private set

    fun showSms() {
        isSms = true
    }

    /** Follows the unread count of the known channel. */
    fun observeChannel() {
        isSms = false
        val url = channelUrl ?: return
        ConversationsRepository.getInstance()?.getUnreadCountForGroupBookings(url)?.observeForever(Observer { count ->
            unreadCount = count ?: 0
            isSelected = unreadCount > 0
        })
    }

    /** Keeps the channel created for the order and starts following it. */
    class ConversationsChannelListener(private val button: ConversationsButton) : GroupBookingChannelListener {
        override fun onGroupBookingChannelCreationStarted() {}

        override fun onGroupBookingChannelCreationSuccess(str: String) {
            button.post {
                button.channelUrl = str
                button.observeChannel()
            }
        }

        override fun onGroupBookingChannelCreationError(conversationsNetworkError: ConversationsNetworkError) {}
    }

    class ButtonClickListener(
        private val button: ConversationsButton,
        private val orderDataItem: OrderDataItem
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val context = button.context
            val url = button.channelUrl
            if (!button.isSms && url != null) {
                context.startActivity(
                    Intent(context, ConversationsMessagesActivity::class.java)
                        .putExtra("channel_id", url)
                        .putExtra("is_custom_type_group_booking", true)
                )
                return
            }
            val phone = orderDataItem.driverDetails?.driverPhone ?: return
            val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone"))
            if (smsIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(smsIntent)
            }
        }
    }
}

package app.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obvaria.conversations.ConversationsRepository

/**
 * The ride screen's chat button: opens (or reuses) the group booking chat channel of an order and
 * reports the outcome through [Callbacks2]. A tap opens the channel once it is ready; while no
 * channel could be created, a tap reports the chat as unavailable. Bookings served over SMS only
 * report SMS taps.
 */
class GroupBookingChatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), GroupBookingChannelListener {

    interface Callbacks2 {
        fun onChatReady()
        fun onSmsSent(channelURL: String)
        fun onSmsClicked()
        fun onChannelReady(channelURL: String)
        fun onChatUnavailable()
    }

    private var callback: Callbacks2? = null
    private var channelUrl: String? = null

    fun openChannel(bookingNumber: String, serviceType: Int, vehicleType: String?, callback: Callbacks2) {
        this.callback = callback
        channelUrl = null
        // Service type 24 with the SMS source tag as vehicle type has no chat channel: a tap asks
        // for the SMS app instead.
        if (serviceType == 24 && vehicleType == SmsLinks.getSourceTag()) {
            setOnClickListener { callback.onSmsClicked() }
            return
        }
        setOnClickListener {
            val url = channelUrl
            if (url != null) callback.onChannelReady(url) else callback.onChatUnavailable()
        }
        val repository = ConversationsRepository.getInstance()
        if (repository == null) {
            callback.onChatUnavailable()
        } else {
            repository.initGroupBookingChat(USER_TYPE, bookingNumber, serviceType, this)
        }
    }

    /**
     * Chat mode: a tap opens the ready channel through the callback given to [openChannel]; while
     * there is none, [fallback] hears that the chat is unavailable.
     */
    fun showChatButton(fallback: Callbacks2) {
        setOnClickListener {
            val url = channelUrl
            if (url != null) callback?.onChannelReady(url) else fallback.onChatUnavailable()
        }
    }

    /** SMS mode: a tap only reports an SMS click to [sms]. */
    fun showSmsButton(sms: Callbacks2) {
        setOnClickListener { sms.onSmsClicked() }
    }

    override fun onGroupBookingChannelCreationStarted() {
    }

    override fun onGroupBookingChannelCreationSuccess(str: String) {
        post {
            channelUrl = str
            callback?.onChatReady()
        }
    }

    override fun onGroupBookingChannelCreationError(conversationsNetworkError: com.obvaria.conversations.network.ConversationsNetworkError) {
        post { callback?.onChatUnavailable() }
    }

    companion object {
        /** The customer side of a group booking channel. */
        const val USER_TYPE = "customer"
    }
}

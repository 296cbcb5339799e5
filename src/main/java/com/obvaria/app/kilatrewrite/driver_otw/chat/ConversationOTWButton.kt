package com.obvaria.app.kilatrewrite.driver_otw.chat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obvaria.conversations.network.ConversationsNetworkError
import app.core.GroupBookingChannelListener
import com.obvaria.conversations.ConversationsRepository

/**
 * The chat/SMS button of the on-the-way card. In chat mode a click opens (creating if needed)
 * the group booking channel of the order; in SMS mode the owner sets the click listener.
 */
class ConversationOTWButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Callbacks {
        fun onSmsClicked()
        fun onChatClicked(channelURL: String)
        fun onChatConnectionError()
    }

    var isSmsButton = false
        private set

    fun showSmsButton() {
        isSmsButton = true
        setOnClickListener(null)
    }

    fun initChat(orderNumber: String, loType: Int, callbacks: Callbacks) {
        isSmsButton = false
        setOnClickListener {
            // Without a chat repository there is no chat: the driver is reached by SMS instead.
            val repository = ConversationsRepository.getInstance()
            if (repository == null) {
                callbacks.onSmsClicked()
                return@setOnClickListener
            }
            isEnabled = false
            repository.initGroupBookingChat("customer", orderNumber, loType, object : GroupBookingChannelListener {
                override fun onGroupBookingChannelCreationStarted() {}

                override fun onGroupBookingChannelCreationSuccess(str: String) {
                    post { isEnabled = true }
                    callbacks.onChatClicked(str)
                }

                override fun onGroupBookingChannelCreationError(conversationsNetworkError: ConversationsNetworkError) {
                    post { isEnabled = true }
                    callbacks.onChatConnectionError()
                }
            })
        }
    }
}

package com.obvaria.conversationsui.messages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.app.AppCompatActivity
import app.core.CacheHolder
import com.obvaria.conversations.network.data.Member
import com.obvaria.conversationsui.utils.ConversationsMessageStub
import com.obvaria.conversationsui.network.ConversationsUiNetworkService
import javax.inject.Inject

/**
 * The conversation screen. Only the part its injector sets is here: the conversations UI network
 * service, injected on create through the application's ConversationsMessagesInjector.
 */
class ConversationsMessagesActivity : AppCompatActivity() {

    @Inject
    lateinit var networkService: ConversationsUiNetworkService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as CacheHolder).conversationsMessagesInjector().inject(this)
    }

    object IntentFactory {
        /** Opens the group booking chat of the given channel, with the order and driver details. */
        @JvmStatic
        fun createGroupBookingIntent(context: Context, channelUrl: String, groupBookingDetail: Parcelable): Intent =
            Intent(context, ConversationsMessagesActivity::class.java)
                .putExtra("channel_id", channelUrl)
                .putExtra("is_custom_type_group_booking", true)
                .putExtra("group_booking_detail", groupBookingDetail)

        /**
         * Opens the chat of the given channel, carrying its title, type, creator and members, the
         * photos of picked contacts not yet in the chat, and a message stub to send, if any.
         */
        @JvmStatic
        fun createChatIntent(
            context: Context,
            title: String?,
            type: String,
            channelUrl: String?,
            channelId: String?,
            createdBy: String?,
            members: List<Member>?,
            missingContacts: ArrayList<String>,
            navigateBackToHome: Boolean,
            messageStub: ConversationsMessageStub?
        ): Intent =
            Intent(context, ConversationsMessagesActivity::class.java)
                .putExtra("channel_id", channelUrl)
                .putExtra("conversation_id", channelId)
                .putExtra("title", title)
                .putExtra("type", type)
                .putExtra("created_by", createdBy)
                .putParcelableArrayListExtra("members", ArrayList(members.orEmpty()))
                .putStringArrayListExtra("missing_contacts", missingContacts)
                .putExtra("nav_back_to_home", navigateBackToHome)
                .putExtra("message_stub", messageStub)
    }
}

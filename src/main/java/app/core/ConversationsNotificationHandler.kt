/*
 * Push handler for chat notifications. The push framework asks it for channel and provider
 * identity, and for each payload it parses a JSON string stored under one key into a
 * ConversationsNotificationPayloadModel with Gson. isUninstallTracking decides from the channel's
 * custom type and a chat-enabled flag. onNotificationDismissed builds a local chat notification
 * through ConversationsNotificationHelper unless the sender matches the stored profile id. The
 * sender label comes from the sender name for group bookings; otherwise it comes from a chat-id
 * lookup, then country code plus phone, then "?".
 */
package app.core

import android.content.Context
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversationsui.notification.ChannelData
import com.obvaria.conversationsui.notification.ConversationsNotificationPayloadModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ConversationsNotificationHandler(
    private val context: Context,
    iconResId: Int
) : PushHandler {
    // The icon passed in is ignored; notifications always use this drawable.
    private val notificationIconResId: Int = 2131231795

    override fun getChannelName(): String {
        return "Ridehub"
    }

    override fun getChannelId(): String {
        return "gojek_notification_channel"
    }

    override fun getProviderName(): String {
        return "conversations"
    }

    override fun getContext(): Context {
        return context
    }

    /**
     * Returns true for every payload, whatever it contains.
     */
    override fun isSuppressed(payload: Map<String, *>): Boolean {
        return true
    }

    override fun isUninstallTracking(payload: Map<String, *>): Boolean {
        // Payloads without that key return false before parsing, so parsePayload never sees a map
        // that lacks its JSON here.
        if (!payload.containsKey("sendbird")) return false
        val model =
            parsePayload(toStringMap(payload))
        // && binds tighter than ||, so "group-booking" returns true even when c2cChatEnabled is
        // false, while personal, group and bot types need the flag.
        return PermissionLiveData.conversationsConfigs.c2cChatEnabled &&
                ("personal" == model.channel?.customType || "group" == model.channel?.customType || "bot" == model.channel?.customType)
                || "group-booking" == model.channel?.customType
    }

    override fun onTokenRefreshed(payload: Map<String, *>) {
        return
    }

    override fun onNotificationDismissed(payload: Map<String, *>) {
        val map = payload.toMutableMap()
        val helper = ConversationsNotificationHelper(context, notificationIconResId)
        val model = parsePayload(toStringMap(map))
        // The double-bang accesses throw NullPointerException when the payload has no sender or no
        // sender metadata. A sender equal to the stored "ProfileId" gets no notification.
        if (!model.sender!!.metadata!!.id.equals(
                ConversationsRepository.getInstance()?.conversationsPreferences?.sharedPreferences?.getString(
                    "ProfileId",
                    null
                )
            )
        ) {
            val channelUrl = getChannelUrl(model!!)
            val sender = if (model.channel?.customType == "group-booking") {
                model.sender?.senderName ?: "?"
            } else {
                var chatId = ""
                val profileId = model!!.sender!!.metadata!!.id
                if (profileId != null) {
                    // runBlocking holds the calling thread until the IO lookup finishes. A null
                    // result, from a missing repository or an unknown profile, becomes "".
                    chatId = runBlocking {
                        withContext(Dispatchers.IO) {
                            ConversationsRepository.getInstance()?.getChatIdForProfile(profileId)
                        }
                    } ?: ""
                }

                // Fallback when no chat id was found: country code "44" and phone "7700" give
                // "447700". If either is missing, the label is "?".
                if (chatId.isEmpty()) {
                    val phone = model.sender?.metadata?.phone
                    val countryCode = model.sender?.metadata?.countryCode
                    chatId = if (phone != null && countryCode != null) {
                        "$countryCode$phone"
                    } else {
                        "?"
                    }
                }
                chatId
            }
            val body = model.message
            val customType = model.channel?.customType ?: ""
            val channelName = model.channel?.channelName ?: ""
            // A notification is posted only when a channel URL was resolved and the payload
            // carried a message body.
            if (channelUrl.isNotEmpty() && body != null) {
                helper.showChatNotification(
                    channelUrl,
                    sender,
                    body,
                    customType,
                    channelName
                )
            }
        }
    }

    override fun shouldShowNotification(payload: Map<String, *>): Boolean {
        return false
    }

    override fun handleNotification(payload: Map<String, *>): HandledNotification {
        return HandledNotification(context, "gojek_notification_channel")
    }

    /**
     * Each value is stringified with toString(), so a null value becomes the text "null" and not a
     * missing entry.
     */
    private fun toStringMap(payload: Map<String, *>): Map<String, String> {
        val map = HashMap<String, String>()
        for (key in payload.keys) {
            map[key] = payload[key].toString()
        }
        return map
    }

    /**
     * The `as String` cast throws if the map has no entry for that key, so callers must check for
     * the key first.
     */
    private fun parsePayload(payload: Map<String, String>): ConversationsNotificationPayloadModel {
        return Gson().fromJson(payload["sendbird"] as String,
            ConversationsNotificationPayloadModel::class.java
        ) as ConversationsNotificationPayloadModel
    }

    /**
     * Group bookings use the channel URL directly. Other types parse the nested channelData JSON
     * and use its id. Only TypeCastException is caught, and it is logged and turned into "".
     */
    private fun getChannelUrl(notificationModel: ConversationsNotificationPayloadModel): String {
        if (notificationModel.channel?.customType == "group-booking") {
            return notificationModel.channel?.channelUrl ?: ""
        }
        return try {
            val channelData: ChannelData = Gson().fromJson(
                notificationModel.channel?.channelData,
                ChannelData::class.java
            ) as ChannelData
            channelData.id ?: ""
        } catch (ex: TypeCastException) {
            ChatLogger.error("Conversations", "missing channeldata", ex)
            ""
        }
    }
}

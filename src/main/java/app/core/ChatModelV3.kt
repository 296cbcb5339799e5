package app.core

/**
 * One chat bubble as the chat list shows it: the text, the read receipt icon, whether the time is
 * shown, the send time, whether sending failed, and the bubble type (0-2 own messages, 3-5 the
 * other side's: top curve, bottom curve, no curve).
 */
class ChatModelV3(
    val message: String?,
    val readStatus: Int,
    val showTime: Boolean,
    val timestamp: Long,
    val isFailed: Boolean,
    @JvmField val viewType: Int
)

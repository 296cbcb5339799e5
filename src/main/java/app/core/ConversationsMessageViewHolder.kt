/*
 * Binds one chat message row: it fills in the text and time, then sets the trailing space, the
 * timestamp and the status icon by comparing the message with its neighbours and its read-receipt
 * state. Neighbours are compared by sender id, so a run of messages from one sender reads as one
 * group: the timestamp shows only on the first message of the run and the space only after the
 * last. A tap on the retry view passes the message id to the consumer given to the constructor,
 * and a long press copies the text to the system clipboard.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.obvaria.conversations.database.chats.ConversationsMessage
import com.obvaria.conversations.extensions.ConversationsContext
import com.obvaria.conversations.utils.ConversationsConstants
import com.obrivia.app.R

class ConversationsMessageViewHolder(
    itemView: View,
    private val onRetryClickListener: StringConsumer
) : ConversationViewHolder(itemView) {

    /**
     * Views are looked up again on each bind, and every visibility is set on every path, because a
     * recycled row keeps whatever state its last message left behind.
     */
    override fun bind(
        currentItem: ChatItem,
        previousItem: ChatItem?,
        nextItem: ChatItem?,
        extensions: List<ExtensionHost.ExtensionItem>,
        conversationsContext: ConversationsContext
    ) {
        val tvTimestamp = itemView.findViewById<TextView>(R.id.conversationsMessageTime)
        val tvMessage = itemView.findViewById<TextView>(R.id.conversationsMessageText)
        val ivStatus = itemView.findViewById<ImageView>(R.id.ivStatus)
        val viewRetry = itemView.findViewById<View>(R.id.viewRetry)
        val space = itemView.findViewById<View>(R.id.space)
        val groupRetry = itemView.findViewById<View>(R.id.groupRetry)
        val viewMsgBackground = itemView.findViewById<View>(R.id.viewMsgBackground)
        // The cast assumes only ConversationsMessage items reach this holder; any other ChatItem
        // throws ClassCastException here.
        val message = currentItem as ConversationsMessage
        tvTimestamp.text = message.createdTime
        tvMessage.text = message.messageText
        // Reset first so that a recycled row shows the gap only when one of the checks below turns
        // it on.
        space.visibility = View.GONE
        // For items A(u1), B(u1), C(u2): A gets no space, B gets one because the next sender
        // differs, and C gets one if it is last. A following admin message also forces the gap.
        if (nextItem == null || nextItem is SystemItem) {
            space.visibility = View.VISIBLE
        } else {
            val next = nextItem as ConversationsMessage
            if (message.messageSender?.userId != next.messageSender?.userId || next.customType == "admin_message") {
                space.visibility = View.VISIBLE
            }
        }
        // For A(u1), B(u1), B hides its time. The first item, or any item after a system item,
        // always shows it.
        if (previousItem == null || previousItem is SystemItem) {
            tvTimestamp.visibility = View.VISIBLE
        } else {
            val previous = previousItem as ConversationsMessage
            // Two null sender ids compare equal, so messages with no sender are grouped into one
            // run.
            if (message.messageSender?.userId == previous.messageSender?.userId) {
                tvTimestamp.visibility = View.GONE
            } else {
                tvTimestamp.visibility = View.VISIBLE
            }
        }
        ivStatus.visibility = View.VISIBLE
        val readReceipt = message.readReceipt
        // A failed message swaps the status icon for the retry group and marks the background as
        // selected.
        if (readReceipt == ConversationsConstants.ConversationsReadReceiptState.FAILED.value) {
            ivStatus.visibility = View.GONE
            groupRetry.visibility = View.VISIBLE
            viewMsgBackground.isSelected = true
        } else {
            groupRetry.visibility = View.GONE
            ivStatus.visibility = View.VISIBLE
            viewMsgBackground.isSelected = false
            // Any state other than SENT or READ, including unknown values, gets the pending icon.
            if (readReceipt == ConversationsConstants.ConversationsReadReceiptState.SENT.value) {
                ivStatus.setImageResource(com.obvaria.app.kilatrewrite.R.drawable.ic_conversations_tick)
            } else if (readReceipt == ConversationsConstants.ConversationsReadReceiptState.READ.value) {
                ivStatus.setImageResource(com.obvaria.app.kilatrewrite.R.drawable.ic_conversations_double_tick)
            } else {
                ivStatus.setImageResource(com.obvaria.app.kilatrewrite.R.drawable.ic_conversations_pending)
            }
        }
        // Set again on each bind so the lambda captures this row's message id rather than one from
        // an earlier bind.
        viewRetry.setOnClickListener { v -> onRetryClickListener.accept(message.messageId) }
        // The same string serves as the clip label and the toast text. Returning true consumes the
        // long press, so no click follows it.
        itemView.setOnLongClickListener { v ->
            val copyMessage = "Message Copied"
            val clipboard = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(copyMessage, message.messageText)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(itemView.context, copyMessage, Toast.LENGTH_SHORT).show()
            true
        }
    }
}

/*
 * Binds one chat message row. It reads the current item as a ConversationsMessage and compares
 * sender ids with the neighbouring items to decide the top spacing and whether the time shows. It
 * then shows either a delivery-state icon or a retry group. When the message carries JSON data, it
 * renders the matching extension view into a container, or shows an unsupported placeholder. Every
 * visibility this method controls is set again on each bind, so a reused row carries no state from
 * the message it showed before.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obvaria.conversations.database.chats.ConversationsMessage
import com.obvaria.conversations.extensions.ConversationsContext
import com.obvaria.conversations.extensions.ExtensionMessage
import com.obvaria.conversations.utils.ConversationsConstants
import com.google.gson.Gson
import com.obrivia.app.R

/**
 * onRetryClickListener is given the id of a message whose receipt state is FAILED when its retry
 * view is tapped.
 */
class ConversationMessageViewHolder(itemView: View, private val onRetryClickListener: StringConsumer) : ConversationViewHolder(itemView) {

    override fun bind(currentItem: ChatItem, nextItem: ChatItem?, previousItem: ChatItem?, extensions: List<ExtensionHost.ExtensionItem>, conversationsContext: ConversationsContext) {
        val timestamp = itemView.findViewById<TextView>(R.id.conversationsMessageTime)
        val receipts = itemView.findViewById<ImageView>(R.id.ivStatus)
        val extensionContainer = itemView.findViewById<FrameLayout>(R.id.extensionContainer)
        val unSupportedExtensionItem = itemView.findViewById<LinearLayout>(R.id.layoutUnsupportedExtension)
        val retryButton = itemView.findViewById<View>(R.id.viewRetry)
        val retrygroup = itemView.findViewById<View>(R.id.groupRetry)
        val topMargin = itemView.findViewById<View>(R.id.space_extension_message)

        // The holder is only valid for message items: any other ChatItem passed as current fails
        // this cast with ClassCastException.
        val conversationsMessage = currentItem as ConversationsMessage
        timestamp.text = conversationsMessage.createdTime
        topMargin.visibility = View.GONE
        // Spacing is shown when this message starts a run: no previous item, a system item, a
        // different sender, or a previous admin_message. Any other previous item must be a
        // ConversationsMessage for the cast to succeed.
        if (previousItem == null || previousItem is SystemItem || conversationsMessage.messageSender?.userId != (previousItem as ConversationsMessage).messageSender?.userId || previousItem.customType == "admin_message") {
            topMargin.visibility = View.VISIBLE
        }

        // Only the last message of a same-sender run shows its time. For items A1, A2, B from
        // senders A, A, B, A1 hides its time while A2 and B show theirs.
        if (nextItem != null && nextItem !is SystemItem && conversationsMessage.messageSender?.userId == (nextItem as ConversationsMessage).messageSender?.userId) {
            timestamp.visibility = View.GONE
        } else {
            timestamp.visibility = View.VISIBLE
        }

        receipts.visibility = View.VISIBLE
        // FAILED swaps the icon for the retry group. Otherwise SENT shows one tick, READ shows a
        // double tick, and any other value shows the pending icon.
        if (conversationsMessage.readReceipt == ConversationsConstants.ConversationsReadReceiptState.FAILED.value) {
            receipts.visibility = View.GONE
            retrygroup.visibility = View.VISIBLE
        } else {
            retrygroup.visibility = View.GONE
            receipts.visibility = View.VISIBLE
            when {
                conversationsMessage.readReceipt == ConversationsConstants.ConversationsReadReceiptState.SENT.value -> receipts.setImageResource(com.obvaria.app.kilatrewrite.R.drawable.ic_conversations_tick)
                conversationsMessage.readReceipt == ConversationsConstants.ConversationsReadReceiptState.READ.value -> receipts.setImageResource(com.obvaria.app.kilatrewrite.R.drawable.ic_conversations_double_tick)
                else -> receipts.setImageResource(com.obvaria.app.kilatrewrite.R.drawable.ic_conversations_pending)
            }
        }

        // The listener is replaced on every bind, so a tap always reports the id of the message
        // bound last.
        retryButton.setOnClickListener { onRetryClickListener.accept((currentItem as ConversationsMessage).messageId) }
        unSupportedExtensionItem.visibility = View.GONE
        extensionContainer.visibility = View.GONE
        // The container is emptied before the extension lookup, so a message without data never
        // shows an earlier message's view.
        extensionContainer.removeAllViews()
        val messageData = conversationsMessage.messageData
        if (!messageData.isNullOrEmpty()) {
            val extensionMessage = Gson().fromJson(messageData, ExtensionMessage::class.java)
            extensionMessage.messageId = conversationsMessage.messageId.toLong()
            extensionMessage.senderId = conversationsMessage.messageSender?.userId

            // With no extensions registered, any message carrying data falls back to the
            // unsupported placeholder.
            if (extensions.isEmpty()) {
                extensionContainer.visibility = View.GONE
                unSupportedExtensionItem.visibility = View.VISIBLE
            } else {
                var isExtensionFound = false
                // The loop does not stop at the first match. If several items share the id, each
                // renderable match clears the container before adding its view, so the last one
                // wins.
                for (extensionItem in extensions) {
                    if (extensionItem.extensionId == extensionMessage.extensionId) {
                        isExtensionFound = true
                        // A matching but non-renderable extension hides the receipt icon and the
                        // time, and leaves the container hidden.
                        if (extensionItem.isRenderable) {
                            val view = extensionItem.createView()
                            if (view != null) {
                                extensionContainer.visibility = View.VISIBLE
                                // A view that still has a parent cannot be added to another
                                // ViewGroup without an IllegalStateException, so it is detached
                                // first.
                                if (view.parent != null) {
                                    (view.parent as ViewGroup).removeView(view)
                                }
                                extensionContainer.removeAllViews()
                                extensionContainer.addView(view)
                                // The container takes the child's width and height. If the
                                // container has no params yet, a plain ViewGroup.LayoutParams is
                                // built from them.
                                var layoutParams = view.layoutParams
                                layoutParams?.let {
                                    if (extensionContainer.layoutParams == null) {
                                        extensionContainer.layoutParams = ViewGroup.LayoutParams(layoutParams.width, layoutParams.height)
                                    } else {
                                        layoutParams = extensionContainer.layoutParams
                                        layoutParams.height = it.height
                                        layoutParams.width = it.width
                                        extensionContainer.layoutParams = layoutParams
                                    }
                                }
                            } else {
                                extensionContainer.visibility = View.GONE
                            }
                        } else {
                            receipts.visibility = View.GONE
                            timestamp.visibility = View.GONE
                        }
                    }
                }

                // The placeholder appears only when no extension id equals the parsed extensionId.
                if (!isExtensionFound) {
                    extensionContainer.visibility = View.GONE
                    unSupportedExtensionItem.visibility = View.VISIBLE
                }
            }
        }
    }
}

/*
 * Binds a plain text chat message: it fills the text, time and sender views, decides from
 * neighbouring items whether the avatar, name and time show, and makes a long press copy the text
 * to the clipboard. The visibility rules match those of the extension message holder.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.obvaria.conversations.database.chats.ConversationsMessage
import com.obvaria.conversations.extensions.ConversationsContext
import com.obrivia.app.R

class TextMessageViewHolder(itemView: View) : ConversationViewHolder(itemView){

    override fun bind(
        currentItem: ChatItem,
        previousItem: ChatItem?,
        nextItem: ChatItem?,
        extensions: List<ExtensionHost.ExtensionItem>,
        conversationsContext: ConversationsContext
    ) {

        // Lookups run on every bind; none are cached in the holder.
        val conversationMessageTime = itemView.findViewById(R.id.conversationsMessageTime) as TextView
        val conversationMessageAvatar = itemView.findViewById(R.id.conversationsMessageUserAvatar) as AvatarView2
        val conversationMessageUserName = itemView.findViewById(R.id.conversationsMessageUserName) as TextView
        val conversationMessageText = itemView.findViewById(R.id.conversationsMessageText) as TextView

        val message = currentItem as ConversationsMessage
        conversationMessageTime.setText(message.createdTime)
        // Avatar and name start hidden; only group chats reveal them below.
        conversationMessageAvatar.visibility = View.GONE
        conversationMessageUserName.visibility = View.GONE


        conversationMessageText.setText(message.messageText)


        if (conversationsContext.channel.dialogType == "group") {
            conversationMessageAvatar.visibility = View.INVISIBLE
            message.messageSender?.let { user ->
                conversationMessageAvatar.setAvatar(user.userName, user.avatarImage)
                conversationMessageUserName.setText(user.userName)
            }

            // Sender details are shown unless the neighbouring message comes from the same user
            if (nextItem != null && nextItem !is SystemItem) {
                val nextMessage = nextItem as ConversationsMessage
                // Details show on the last message of a run: for A, A, B the first A keeps the
                // avatar INVISIBLE and the second A shows it; two null senders count as the same
                // sender.
                if (message.messageSender?.userId !=
                        nextMessage.messageSender?.userId || nextMessage.customType == "admin_message") {
                    conversationMessageAvatar.visibility = View.VISIBLE
                    conversationMessageUserName.visibility = View.VISIBLE
                }
            } else {
                conversationMessageAvatar.visibility = View.VISIBLE
                conversationMessageUserName.visibility = View.VISIBLE
            }

        }

        // The time shows at the start of a run, after a system item, or when there is no previous
        // item.
        if (previousItem != null && previousItem !is SystemItem) {
            val previousMessage = previousItem as ConversationsMessage
            if (message.messageSender?.userId ==
                    previousMessage.messageSender?.userId) {
                conversationMessageTime.visibility = View.GONE
            } else {
                conversationMessageTime.visibility = View.VISIBLE
            }
        } else {
            conversationMessageTime.visibility = View.VISIBLE
        }

        // The listener is replaced on every bind, so it always copies this message's text.
        itemView.setOnLongClickListener {

            (itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText(
                    "Message Copied",
                    message.messageText
                )
            )
            Toast.makeText(itemView.context, "Message Copied", Toast.LENGTH_SHORT).show()

            // Returning true consumes the long press so no click follows.
            true
        }
    }
}

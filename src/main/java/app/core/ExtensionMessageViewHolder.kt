/*
 * Binds a chat message whose payload is an extension: it sets the sender and time rows, parses the
 * message data as JSON into an ExtensionMessage, and mounts the matching extension's view into a
 * container. Neighbouring items decide whether the avatar, name and time show, and the extension
 * list passed to each bind decides whether the payload is rendered, hidden or marked unsupported.
 * Every visibility is set again on each bind because the holder is reused.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.conversations.database.chats.ConversationsMessage
import com.obvaria.conversations.extensions.ConversationsContext
import com.obvaria.conversations.extensions.ExtensionMessage
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.obrivia.app.R

class ExtensionMessageViewHolder(itemView: View) : ConversationViewHolder(itemView){

    override fun bind(
        currentItem: ChatItem,
        previousItem: ChatItem?,
        nextItem: ChatItem?,
        extensions: List<ExtensionHost.ExtensionItem>,
        conversationsContext: ConversationsContext
    ) {
        // Views are looked up on each bind rather than cached in the holder.
        val conversationMessageTime = itemView.findViewById(R.id.conversationsMessageTime) as TextView
        val conversationMessageAvatar = itemView.findViewById(R.id.conversationsMessageUserAvatar) as AvatarView2
        val conversationMessageUserName = itemView.findViewById(R.id.conversationsMessageUserName) as TextView

        val extensionParentLayout = itemView.findViewById(R.id.layoutParentContainer) as RelativeLayout
        val extensionLayout = itemView.findViewById(R.id.extensionContainer) as FrameLayout
        val unsupportedExtensionLayout = itemView.findViewById(R.id.layoutUnsupportedExtension) as LinearLayout

        val message = currentItem as ConversationsMessage
        conversationMessageTime.setText(message.createdTime)
        // Outside group chats the avatar and name stay hidden.
        conversationMessageAvatar.visibility = View.GONE
        conversationMessageUserName.visibility = View.GONE

        if (conversationsContext.channel.dialogType == "group") {
            // INVISIBLE still takes up layout space, unlike GONE.
            conversationMessageAvatar.visibility = View.INVISIBLE
            message.messageSender?.let { user ->
                conversationMessageAvatar.setAvatar(user.userName, user.avatarImage)
                conversationMessageUserName.setText(user.userName)
            }

            // Sender details are shown unless the neighbouring message comes from the same user
            if (nextItem != null && nextItem !is SystemItem) {
                val nextMessage = nextItem as ConversationsMessage
                // A null sender on both sides compares equal, so those messages count as one
                // sender; an admin message next always shows the details.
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

        // The time shows only at the start of a run: for messages A, A, B from users A and B, the
        // second A hides its time while B shows it.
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

        // All containers are reset on every bind because recycled holders keep the state of
        // earlier messages.
        extensionParentLayout.visibility = View.VISIBLE
        extensionLayout.visibility = View.GONE
        unsupportedExtensionLayout.visibility = View.GONE

        // Empty data leaves both extension containers hidden, with no unsupported notice.
        if (message.messageData.isNullOrEmpty()) return

        val gson = Gson()
        // A JSON parse error and a null parse result both fall through to the unsupported layout.
        val extensionMessage: ExtensionMessage = try {
            gson.fromJson(message.messageData, ExtensionMessage::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: run {
            unsupportedExtensionLayout.visibility = View.VISIBLE
            return
        }
        extensionMessage.messageId = message.messageId.toLong()
        extensionMessage.senderId = message.messageSender?.userId

        if(extensions.isEmpty()) {
            extensionLayout.visibility = View.GONE
            unsupportedExtensionLayout.visibility = View.VISIBLE
            return
        }

        var isValidExtension = false
        // Every extension with a matching id is processed, so with duplicates the last one decides
        // what the container shows.
        for(extension in extensions) {
            if (extension.extensionId != extensionMessage.extensionId) {
                continue
            }
            isValidExtension = true
            if(extension.isRenderable){
                val context = itemView.context
                val view = extension.view
                // A matching extension without a view still marks the message valid, so neither
                // container shows.
                if (view == null) {
                    extensionLayout.visibility = View.GONE
                    continue
                }
                extensionLayout.visibility = View.VISIBLE

                // A view can have only one parent; addView would throw if the view were still
                // attached to an earlier holder.
                if (view.parent != null) {
                    (view.parent as ViewGroup).removeView(view)
                }
                extensionLayout.removeAllViews()
                extensionLayout.addView(view)

                // The container copies the extension view's width and height, reusing its existing
                // params object when present.
                val extensionViewLayoutParams = view.layoutParams
                if (extensionViewLayoutParams != null) {
                    val existingLayoutParams = extensionLayout.layoutParams

                    if (existingLayoutParams == null) {
                        extensionLayout.layoutParams = ViewGroup.LayoutParams(
                            extensionViewLayoutParams.width, extensionViewLayoutParams.height
                        )
                    } else {
                        existingLayoutParams.height = extensionViewLayoutParams.height
                        existingLayoutParams.width = extensionViewLayoutParams.width
                        extensionLayout.layoutParams = existingLayoutParams
                    }
                }

            } else {
                // Non-renderable extensions hide the whole bubble and its time.
                extensionParentLayout.visibility = View.GONE
                conversationMessageTime.visibility = View.GONE
            }

        }
        // No matching id means the payload is shown as unsupported.
        if(!isValidExtension) {
            extensionLayout.visibility = View.GONE
            unsupportedExtensionLayout.visibility = View.VISIBLE
        }
    }
}

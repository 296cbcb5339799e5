/*
 * Binds one row of a message the user sent. It works like the incoming row but adds a read receipt
 * and a failed-message marker, and puts the background on the whole row rather than the text. A
 * long press copies the message text to the clipboard.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.support.v7.widget.RecyclerView
import com.obvaria.app.chat.ui.chatv3.GoChatActivityV3
import com.obrivia.app.R
import java.text.SimpleDateFormat
import java.util.Locale

class SelfChatViewHolder(itemView: View, private val retryListener: GoChatActivityV3.ChatCallback) : RecyclerView.ViewHolder(itemView) {

    val selfItemView: LinearLayout = itemView.findViewById<View>(R.id.self_chat_item_view) as LinearLayout
    private val selfTextView: TextView = itemView.findViewById<View>(R.id.self_text_view) as TextView
    private val selfReadReceiptView: ImageView = itemView.findViewById<View>(R.id.self_read_receipt_view) as ImageView
    private val selfTimeView: TextView = itemView.findViewById<View>(R.id.self_group_time_view) as TextView
    private val selfFailedMessageView = itemView.findViewById<View>(R.id.self_message_failed_view) as ImageView

    fun bind(chatModelV3: ChatModelV3, backgroundIndex: Int, topMargin: Int) {
        // The row's parent must be a RelativeLayout, or this cast throws.
        val selfItemViewParam = selfItemView.layoutParams as RelativeLayout.LayoutParams
        selfItemViewParam.topMargin = topMargin
        selfItemView.layoutParams = selfItemViewParam

        selfItemView.background = ColorResolver.getDrawable(itemView.context, backgroundIndex)
        selfTextView.text = chatModelV3.message
        // The receipt icon is picked from the message's read status on every bind, even when the
        // receipt is then hidden.
        selfReadReceiptView.setImageDrawable(DrawableUtils.getDrawable(itemView.context, chatModelV3.readStatus))
        if (chatModelV3.showTime) {
            selfTimeView.visibility = View.VISIBLE
            // Uses hh:mm a in the default locale, so 9:30 in the morning shows as 09:30 AM.
            selfTimeView.text = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(chatModelV3.timestamp)
        } else {
            selfTimeView.visibility = View.GONE
        }

        // The receipt and the failed marker never show together. A failed message shows only the
        // failed icon and any other message shows only the receipt. Both branches set both views
        // because holders are recycled.
        if (chatModelV3.isFailed) {
            selfReadReceiptView.visibility = View.GONE
            selfFailedMessageView.visibility = View.VISIBLE
        } else {
            selfFailedMessageView.visibility = View.GONE
            selfReadReceiptView.visibility = View.VISIBLE
        }

        // Set anew on each bind so it refers to this message. Exceptions from the clipboard or the
        // toast are ignored.
        selfItemView.setOnLongClickListener(View.OnLongClickListener {
            try {
                val clipboard = selfItemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("message copied", chatModelV3.message)
                clipboard.setPrimaryClip(clip)
                Toasts.makeText(selfItemView.context, selfItemView.context.resources.getText(com.obvaria.app.initgps.R.string.chat_text_copied_to_clipboard), Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                //ignore
            }

            // Returning true consumes the long press.
            true
        })
    }

}

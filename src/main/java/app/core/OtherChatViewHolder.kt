/*
 * Binds one row of an incoming chat message in a RecyclerView. It sets the row's top margin,
 * bubble background, text and optional time label, and makes a long press copy the message to the
 * clipboard.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.support.v7.widget.RecyclerView
import com.obrivia.app.R
import java.text.SimpleDateFormat
import java.util.Locale

class OtherChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val otherChatItemView: RelativeLayout = itemView.findViewById<View>(R.id.other_chat_item_view) as RelativeLayout
    private val otherChatTextView: TextView = itemView.findViewById<View>(R.id.other_text_view) as TextView
    private val otherChatTimeView: TextView = itemView.findViewById<View>(R.id.other_group_time_view) as TextView

    fun bind(chatModelV3: ChatModelV3, backgroundIndex: Int, topMargin: Int) {
        // The cast requires the row's parent to be a LinearLayout; otherwise bind throws
        // ClassCastException.
        val otherChatItemViewParam = otherChatItemView.layoutParams as LinearLayout.LayoutParams
        otherChatItemViewParam.topMargin = topMargin
        otherChatItemView.layoutParams = otherChatItemViewParam

        otherChatTextView.background = ColorResolver.getDrawable(itemView.context, backgroundIndex)
        otherChatTextView.text = chatModelV3.message
        // Both branches set visibility because a recycled holder keeps the state of an earlier
        // message.
        if (chatModelV3.showTime) {
            otherChatTimeView.visibility = View.VISIBLE
            // Shows twelve-hour time with an AM/PM marker in the device locale, so 14:05 shows as
            // 02:05 PM.
            otherChatTimeView.text = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(chatModelV3.timestamp)
        } else {
            otherChatTimeView.visibility = View.GONE
        }

        // The listener is replaced on each bind, so it copies the message currently shown.
        otherChatItemView.setOnLongClickListener {
            // Any failure while copying or showing the toast is swallowed, so in that case no
            // toast appears.
            try {
                val clipboard = otherChatItemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("message copied", chatModelV3.message)
                clipboard.setPrimaryClip(clip)
                Toasts.makeText(otherChatItemView.context, otherChatItemView.context.resources.getText(com.obvaria.app.initgps.R.string.chat_text_copied_to_clipboard), Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                //ignore
            }

            // Returning true consumes the long press, so no further handler runs.
            true
        }

    }

}

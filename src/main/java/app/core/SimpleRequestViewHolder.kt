/*
 * Binds a simple request message: it shows the message's text and attaches a RequestClickListener,
 * so a tap anywhere on the row sends that text to the listener.
 */
package app.core

import android.view.View
import android.widget.TextView
import com.obvaria.chatassistant.model.SimpleRequestFullfillmentMessage
import com.obrivia.app.R

class SimpleRequestViewHolder(
    itemView: View,
    internal val simpleRequestClickListener: (String?) -> Unit
) : BaseRecyclerAdapter.BaseViewHolder(itemView) {
    override fun bind(o: Any?) {
        val message = o as SimpleRequestFullfillmentMessage

        itemView.setOnClickListener(RequestClickListener(message, this))

        itemView.findViewById<TextView>(R.id.requestText).text = message.data?.text
    }
}

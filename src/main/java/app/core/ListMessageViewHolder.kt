/*
 * Binds a list message to a row. It sets the title and description, then fills a nested vertical
 * RecyclerView with a new MessageListAdapter built from the message's items and the holder's two
 * listeners.
 */
package app.core

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.obvaria.chatassistant.model.ListFullfillmentMessage
import com.obvaria.chatassistant.model.Session
import com.obrivia.app.R

class ListMessageViewHolder(
    itemView: View,
    private val clickListener: (String, String, Session?) -> Unit,
    private val openDeeplinkListener: (String) -> Unit
) : BaseRecyclerAdapter.BaseViewHolder(itemView) {
    override fun bind(o: Any?) {

        // The cast throws for any other model type, including null. When data is null, the views
        // are left as an earlier bind set them.
        val listData = o as ListFullfillmentMessage

        listData.data?.let {
            itemView.findViewById<TextView>(R.id.list_title).text = it.title
            itemView.findViewById<TextView>(R.id.list_description).text = it.description

            val adapter = MessageListAdapter(clickListener, openDeeplinkListener).apply {
                setItems(it.items ?: listOf<Any>())
            }

            itemView.findViewById<RecyclerView>(R.id.recycler_view).apply {
                this.adapter = adapter
                this.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            }
        }
    }
}

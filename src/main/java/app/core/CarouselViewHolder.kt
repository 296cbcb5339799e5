/*
 * Shows a carousel chat message in a list row. The item is cast to a carousel message, and its
 * title and description go into two text views. Its items fill a nested grid through a new
 * CarouselAdapter2, which gets both of this holder's click callbacks.
 */
package app.core

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.obvaria.chatassistant.model.CarouselFullfillmentMessage
import com.obvaria.chatassistant.model.FullfillmentMessage
import com.obvaria.chatassistant.model.Session
import com.obrivia.app.R

class CarouselViewHolder(
    itemView: View,
    private val clickListener: (deeplink: String, id: String, viewType: Session) -> Unit,
    private val openDeeplinkListener: (deeplink: String) -> Unit
): BaseRecyclerAdapter.BaseViewHolder(itemView) {
    override fun bind(item: Any?) {
        val message = item as FullfillmentMessage?

        val data = (message as CarouselFullfillmentMessage).data

        // When the message has no data, nothing is rebound, so a recycled row keeps the views from
        // its previous bind.
        data?.let { carouselMessage ->
            itemView.findViewById<TextView>(R.id.list_title).text = carouselMessage.title
            itemView.findViewById<TextView>(R.id.list_description).text = carouselMessage.description

            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_view)
            // A new adapter is built on every bind, so a recycled row never shows the previous
            // message's items. When items is null the adapter stays empty.
            val adapter = CarouselAdapter2(clickListener, openDeeplinkListener)
            carouselMessage.items?.let { items ->
                adapter.setItems(items)
            }
            recyclerView.adapter = adapter

            // A span count of 2 lays the carousel items out in two columns.
            recyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
        }
    }
}

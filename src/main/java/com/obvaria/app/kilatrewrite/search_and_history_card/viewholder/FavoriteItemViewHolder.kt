/*
 * Shows a favorite contact row with name, address and a one-letter icon. The row tap and the
 * favorite-icon tap go to separate listeners, and the adapter uses the latter for removal.
 */
package com.obvaria.app.kilatrewrite.search_and_history_card.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.extensions.setDebounceClickListener
import com.obvaria.app.kilatrewrite.search_flow.FavoriteItem

internal class FavoriteItemViewHolder(itemView: View) : BasePoiViewHolder<FavoriteItem>(itemView) {

    private val ivFavorite = itemView.findViewById<ImageView>(R.id.iv_favorite)

    private val tvIcon = itemView.findViewById<TextView>(R.id.tv_icon)
    private val tvName = itemView.findViewById<TextView>(R.id.tv_name)
    private val tvAddress = itemView.findViewById<TextView>(R.id.tv_address)

    override fun bindData(item: FavoriteItem) {
        tvName.text = item.contact.name
        // The icon shows the name's first character, so "Budi" gives "B"; an empty name gives an
        // empty string.
        tvIcon.text = item.contact.name.firstOrNull()?.toString() ?: ""
        tvAddress.text = item.fullAddress
    }

    fun setFavoriteRemovalListener(listener: () -> Unit) = ivFavorite.setDebounceClickListener {
        listener()
    }

    companion object {
        val layoutResource = R.layout.send_rewrite_favorite_item_layout
    }

}

/*
 * Base for the search card's row holders: each subtype binds one PoiItem subtype in bindData, and
 * setClickListener attaches a tap handler to the whole row.
 */
package com.obvaria.app.kilatrewrite.search_and_history_card.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View
import com.obvaria.app.kilatrewrite.extensions.setDebounceClickListener
import com.obvaria.app.kilatrewrite.search_flow.PoiItem

internal abstract class BasePoiViewHolder<in T : PoiItem>(itemView: View)
    : RecyclerView.ViewHolder(itemView) {

    abstract fun bindData(item: T)

    fun setClickListener(listener: () -> Unit) = itemView.setDebounceClickListener {
        listener()
    }

}

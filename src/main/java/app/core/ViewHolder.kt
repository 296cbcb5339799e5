package app.core

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Recycler view holder whose item view keeps its own type.
 */
open class ViewHolder<out V : View>(itemView: V) : RecyclerView.ViewHolder(itemView)

package app.core

import android.support.v7.widget.RecyclerView
import android.view.View

/** Holder of the loading row shown at the end of a list while more items load. */
class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

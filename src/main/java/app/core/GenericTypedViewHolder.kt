package app.core

import android.support.v7.widget.RecyclerView
import android.view.View

/** View holder that keeps its item view under its own type. */
class GenericTypedViewHolder<V : View>(val view: V) : RecyclerView.ViewHolder(view)

/*
 * Shows keyword strings in a RecyclerView and reports a tap on a row as ActionSelectedKeyword
 * through the single listener slot. keywordClicks fills that slot for as long as an Rx
 * subscription lasts and clears it on cancellation. A newer subscriber overwrites the slot.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.item_keyword.view.textName

class KeywordAdapter(
        var keywords: List<String> = listOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: ((UserAction) -> Unit)? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = keywords[position]
        // The cast succeeds for holders from onCreateViewHolder, which creates only
        // RecentSearchViewHolder.
        holder as RecentSearchViewHolder
        holder.itemView.textName.text = model
        // The listener is read at tap time, so taps with no listener set are dropped.
        holder.itemView.setOnClickListener { listener?.invoke(
            ActionSelectedKeyword(model)) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View.inflate(parent.context, com.obrivia.app.R.layout.item_keyword, null)
        return RecentSearchViewHolder(view)
    }

    override fun getItemCount() = keywords.size

  /** The keyword taps, while subscribed. */
  fun keywordClicks(): rx.Observable<UserAction> = rx.Observable.create({ emitter ->
    listener = { emitter.onNext(it) }
    emitter.setCancellation { listener = null }
  }, rx.Emitter.BackpressureMode.LATEST)
}

package app.core

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

class NonAnimatingRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var homeCardAdapter: HomeCardAdapter? = null

    /**
     * Without an item animator, updates redraw in place with no change animations.
     */
    init {
        itemAnimator = null
        clipToPadding = false
    }

    /** Sets the shuffle card adapter; card actions go to [onUserAction]. */
    fun setupAdapter(onUserAction: (UserAction) -> Unit) {
        homeCardAdapter = HomeCardAdapter(
            ShuffleActionHandler(CardAdapter2(onUserAction), PaymentSummary.ContextHolder(context), onUserAction),
            emptyList())
        adapter = homeCardAdapter
    }

    /** Shows the given cards in place of the current ones. */
    fun updateCards(cards: List<HomeItem>) {
        homeCardAdapter?.run {
            this.cards = cards
            notifyDataSetChanged()
        }
    }
}

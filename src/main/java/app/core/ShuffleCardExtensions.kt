package app.core

import android.graphics.Rect
import android.os.Handler
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import welrolix.nanowidget.Components.NRResultItem

/** Calls listener with the text after every change. */
fun EditText.afterTextChanged(listener: (Editable) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) = listener(s)
    })
}

/** Shows the drawable at the start of the text. */
fun TextView.setDrawableRes(drawableRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
}

/** A horizontal list; with spaceExists every item after the first starts spaceBetweenChild px from the one before. */
fun RecyclerView.asHorizontalList(spaceExists: Boolean, spaceBetweenChild: Int): RecyclerView = this
    .also { it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }
    .also {
        if (spaceExists) it.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildAdapterPosition(view) > 0) outRect.left = spaceBetweenChild
            }
        })
    }

/** A three-column grid; with spaceExists every item gets spaceBetweenChild px to its right and below. */
fun RecyclerView.asGrid(spaceExists: Boolean, spaceBetweenChild: Int): RecyclerView = this
    .also { it.layoutManager = GridLayoutManager(context, 3) }
    .also {
        if (spaceExists) it.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.right = spaceBetweenChild
                outRect.bottom = spaceBetweenChild
            }
        })
    }

/**
 * The nested list of one card: an item per action of the card, each shown by a holder from
 * vhFactory; a click reports (card, cardPosition, actionIndex) to listener.
 */
class CardActionsAdapter<VH : NRResultItem>(
    private val listener: (ProductCard, Int, Int) -> Unit,
    private val vhFactory: (ViewGroup) -> VH
) : RecyclerView.Adapter<VH>() {
    var card: ProductCard? = null
    var cardPosition: Int = 0
    var placeholderRes: Int = 0

    override fun getItemCount(): Int = card?.content?.actions?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = vhFactory(parent)

    override fun onBindViewHolder(holder: VH, position: Int) {
        card?.let { holder.bind(it, cardPosition, position, placeholderRes, listener) }
    }

    override fun onViewRecycled(holder: VH) = holder.clear()
}

/** Gives the list a CardActionsAdapter; bindAdapter fills it. */
fun <VH : NRResultItem> RecyclerView.normalAdapter(listener: (ProductCard, Int, Int) -> Unit,
                                                   vhFactory: (ViewGroup) -> VH): RecyclerView =
    also { it.adapter = CardActionsAdapter(listener, vhFactory) }

/** Shows the actions of card (at position in the outer list) in the list's CardActionsAdapter. */
fun RecyclerView.bindAdapter(card: ProductCard, position: Int, placeholderId: Int) {
    (adapter as CardActionsAdapter<*>).apply {
        this.card = card
        cardPosition = position
        placeholderRes = placeholderId
        notifyDataSetChanged()
    }
}

/** The see-all arrow: shown only when the card has a see-all link; a click reports (card, position). */
fun TextView.showCardArrow(card: ProductCard, clickListener: (ProductCard, Int) -> Unit, position: Int) {
    visibility = if (card.content.seeAllDeepLink.isNullOrEmpty()) View.GONE else View.VISIBLE
    setOnClickListener { clickListener(card, position) }
}

/** Shows the text, or hides the view when there is none. */
fun TextView.bindText(text: String?) = SharedPreferencesMigration.showTextOrHide(this, text)

/** Snaps the list so that after a fling the first visible item lines up with the left edge. */
fun RecyclerView.snapChildToLeft() = object : LinearSnapHelper() {
    override fun calculateDistanceToFinalSnap(lm: RecyclerView.LayoutManager, target: View): IntArray =
        intArrayOf(if (lm.canScrollHorizontally()) lm.getDecoratedLeft(target) - lm.paddingLeft else 0, 0)

    override fun findSnapView(lm: RecyclerView.LayoutManager): View? {
        val llm = lm as? LinearLayoutManager ?: return super.findSnapView(lm)
        val first = llm.findFirstVisibleItemPosition()
        // At the end of the list the last item stays fully shown instead of snapping back.
        if (first == RecyclerView.NO_POSITION || llm.findLastCompletelyVisibleItemPosition() == llm.itemCount - 1) return null
        val view = llm.findViewByPosition(first) ?: return null
        return if (llm.getDecoratedRight(view) >= view.width / 2) view else llm.findViewByPosition(first + 1)
    }
}.attachToRecyclerView(this)

/** Every duration ms scrolls to the item after the first visible one, back to the start after the last. */
fun RecyclerView.delayedAutoScroll(handler: Handler, duration: Long) {
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed(object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            val first = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
            if (count > 0 && first != RecyclerView.NO_POSITION) smoothScrollToPosition((first + 1) % count)
            handler.postDelayed(this, duration)
        }
    }, duration)
}

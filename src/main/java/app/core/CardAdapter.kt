package app.core

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

/**
 * List adapter of the food home cards; view holders are made and bound by the [delegate], which
 * also sends the cards' user actions.
 */
class CardAdapter(val delegate: CardAdapter2, var cards: List<ProductCard>) :
    RecyclerView.Adapter<ShuffleCardViewHolder3>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShuffleCardViewHolder3 =
        delegate.createViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ShuffleCardViewHolder3, position: Int) =
        delegate.bindViewHolder(holder, position, cards.size, cards[position])

    override fun getItemViewType(position: Int): Int = cards[position].cardType

    override fun getItemCount(): Int = cards.size

    /** The cards from [first] to [last], both included; -1 for either gives an empty range. */
    fun sliceCards(first: Int, last: Int): CardRange =
        if (first < 0 || last < 0) CardRange() else CardRange(first, cards.subList(first, last + 1))

    /** Position of the first card with the given template, or -1. */
    fun indexOfTemplate(cardTemplate: String): Int = cards.indexOfFirst { it.cardTemplate == cardTemplate }
}

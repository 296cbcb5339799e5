package app.core

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.app.shuffle.extensions.FitMode
import com.obrivia.app.R

/**
 * Card row that shows a title, a description and a nested vertical list of items built by
 * createVh.
 */
public class ShuffleCardViewHolder(parent: ViewGroup, onShowAll: (Card, Int, Int) -> Unit, private val onCardClick: (Card, Int) -> Unit) : CardViewHolder {

    private val placeholderRes = 2131231594
    override val view = LayoutInflater.from(parent.context).inflate(2131494100, parent, false)
    private val logo = view.findViewById<ImageView>(R.id.product_logo)
    private val title = view.findViewById<TextView>(R.id.card_title)
    private val seeAll = view.findViewById<TextView>(R.id.see_all)
    private val recyclerView = view.findViewById<RecyclerView>(R.id.rvItemsList)
    private val description = view.findViewById<TextView>(R.id.card_description)

    /**
     * Nested scrolling stays on for the inner list created here.
     */
    init {
        RegexUtil.ˊ(recyclerView.asVerticalList()
                .withHorizontalDivider(-1513240, marginTop = 24.dp), onShowAll, ::createVh).isNestedScrollingEnabled = true
    }

    /**
     * The logo is loaded only when showLogo is set; otherwise the view keeps whatever image it
     * already had.
     */
    override fun bind(card: Card, position: Int, showLogo: Boolean) {
        if (showLogo) logo.loadImage(card.logoUrl, FitMode.CROP)
        title.setTextOrHide(card.details.title)
        description.setTextOrHide(card.details.description)

        // The inner adapter takes the new card, position and placeholder before it is refreshed,
        // so its items are rebuilt from this card.
        RegexUtil.ˋ(recyclerView).apply {
            this.card = card
            this.position = position
            this.placeholderRes = this@ShuffleCardViewHolder.placeholderRes
        }.notifyDataSetChanged()

        seeAll.bindSeeAll(card, onCardClick, position)
    }

    /**
     * Builds one row of the inner list; the row is not attached because the list attaches it.
     */
    public fun createVh(parent: ViewGroup): ListCardV2VH {
        return LayoutInflater.from(parent.context)
                .inflate(2131494078, parent, false)
                .let(::ListCardV2VH)
    }
}

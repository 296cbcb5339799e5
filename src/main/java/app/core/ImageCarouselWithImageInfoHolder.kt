/*
 * Shows a product card with a logo, title, see-all link and description above a horizontal image
 * list. The constructor inflates the card layout, finds its child views once and sets up the inner
 * list with createVh as its item factory. bind then fills those views for each card, so one holder
 * can be reused for different cards.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.app.shuffle.extensions.FitMode
import com.obrivia.app.R

class ImageCarouselWithImageInfoHolder(
        parent: ViewGroup,
        onItemClick: (ProductCard, Int, Int) -> Unit,
        private val onCardClick: (ProductCard, Int) -> Unit) : CardHolderContract {

    private val layoutId = 2131231594
    override val itemView = LayoutInflater.from(parent.context)
            .inflate(2131494096,
                    parent, false)

    private val productLogo =
            itemView.findViewById<ImageView>(R.id.product_logo)

    private val cardTitle =
            itemView.findViewById<TextView>(R.id.card_title)

    private val seeAll =
            itemView.findViewById<TextView>(R.id.see_all)

    private val groupImageRv =
            itemView.findViewById<RecyclerView>(R.id.group_image_rv)

    private val cardDescription =
            itemView.findViewById<TextView>(R.id.card_description)

    /**
     * The inner list is set up once per holder, not on every bind. Item clicks go to onItemClick,
     * and nested scrolling is turned off.
     */
    init {
        groupImageRv.asHorizontalList(
                        parent.resources.getDimension(2131165904).toInt(), false
                )
                .normalAdapter(onItemClick) { createVh(it) }
                .setNestedScrollingEnabled(false)
    }

    override fun bind(card: ProductCard, position: Int, showLogo: Boolean) {
        // The logo is loaded only when showLogo is true; no other branch touches productLogo.
        if (showLogo) productLogo.loadResizedIfPossible(card.goLogoUrl, FitMode.CROP)

        seeAll.showCardArrow(card, onCardClick, position)
        cardTitle.bindText(card.content.title)
        cardDescription.bindText(card.content.description)

        // The inner list's contents come from this call on every bind, after the header views are
        // set.
        groupImageRv.bindAdapter(card, position, layoutId)
    }

    companion object {

        fun createVh(viewGroup: ViewGroup): FeedCardViewHolder {
            val view =
                    LayoutInflater.from(viewGroup.context).inflate(2131494083, viewGroup, false)
            return FeedCardViewHolder(view)
        }
    }
}

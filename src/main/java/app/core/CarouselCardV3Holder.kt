/*
 * Builds and fills one carousel card. The layout is inflated once and its child views are looked
 * up, and init sets up the inner horizontal list with createVh as its item factory and the
 * item-click callback. Each bind then writes the logo, title, description, item list and see-all
 * arrow from a ProductCard.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.app.shuffle.extensions.FitMode
import com.obrivia.app.R

class CarouselCardV3Holder(
    parent: ViewGroup,
    onItemClick: (ProductCard, Int, Int) -> Unit,
    private val onCardClick: (ProductCard, Int) -> Unit
) : CardHolderContract {

    // Drawable resource handed to the items adapter as placeholder
    private val placeholderRes = 2131231594

    override val itemView: View =
        LayoutInflater.from(parent.context).inflate(2131494093, parent, false)
    private val productLogo: ImageView = itemView.findViewById(R.id.product_logo)!!
    private val cardTitle: TextView = itemView.findViewById(R.id.card_title)!!
    private val seeAll: TextView = itemView.findViewById(R.id.see_all)!!
    private val itemsList: RecyclerView = itemView.findViewById(R.id.rvItemsList)!!
    private val cardDescription: TextView = itemView.findViewById(R.id.card_description)!!

    init {
        val nestedDecorator = parent.resources.getDimension(2131165905)
        // getDimension returns pixels as a float and toInt truncates it, so 12.7 becomes a
        // 12-pixel spacing.
        val adapter = itemsList.asHorizontalList(nestedDecorator.toInt(), false)
            .normalAdapter(onItemClick, ::createVh)
        adapter.isNestedScrollingEnabled = false
    }

    // Creates the view holder for a single carousel item
    fun createVh(parent: ViewGroup): SearchResultViewHolder2 =
        SearchResultViewHolder2(LayoutInflater.from(parent.context).inflate(2131494077, parent, false), 0)

    override fun bind(card: ProductCard, position: Int, shouldLoadImage: Boolean) {
        // When shouldLoadImage is false, the logo view keeps whatever image it already shows.
        if (shouldLoadImage) {
            productLogo.loadResizedIfPossible(card.goLogoUrl, FitMode.CROP)
        }
        cardTitle.bindText(card.content.title)
        cardDescription.bindText(card.content.description)

        itemsList.bindAdapter(card, position, placeholderRes)

        // onCardClick is wired only here, to the see-all view, together with the bound position.
        seeAll.showCardArrow(card, onCardClick, position)
    }
}

/*
 * Builds one card row whose body is a horizontal image list nested inside the outer list. The
 * constructor inflates the row, looks up its views and configures the inner RecyclerView once.
 * After that, bind fills those same views for each card the row shows, so anything set in bind has
 * to be set on every call. Inner item views come from createVh, which the adapter set-up receives
 * as a factory.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obrivia.app.R
import com.obvaria.app.shuffle.extensions.FitMode

class ImageCarouselHolder(
    parent: ViewGroup,
    cardListener: (ProductCard, Int, Int) -> Unit,
    private val clickListener: (ProductCard, Int) -> Unit
) : CardHolderContract {
    private val placeholderId: Int = 2131231594

    /**
     * Inflated with attachToRoot false, so the holder's owner attaches it. The !! lookups below
     * throw at construction if the layout lacks any of these ids.
     */
    override val itemView: View = LayoutInflater.from(parent.context).inflate(2131494095, parent, false)
    private val productLogo: ImageView = itemView.findViewById(R.id.product_logo)!!
    private val cardTitle: TextView = itemView.findViewById(R.id.card_title)!!
    private val seeAll: TextView = itemView.findViewById(R.id.see_all)!!
    private val groupImages: RecyclerView = itemView.findViewById(R.id.group_image_rv)!!

    init {
        // Configured once per holder, not per bind. Nested scrolling is turned off so the inner
        // list does not act as a nested scrolling child of enclosing views.
        groupImages.asHorizontalList(
                spaceExists = true,
                spaceBetweenChild = parent.resources.getDimension(2131165903).toInt()
        )
                .normalAdapter(cardListener, this::createVh)
                .setNestedScrollingEnabled(false)
    }

    override fun bind(card: ProductCard, position: Int, showLogo: Boolean) {
        /* Have Product Logo */
        if (showLogo)
            // When showLogo is false the logo view is not touched and keeps whatever it last
            // showed.
            productLogo.loadResizedIfPossible(card.goLogoUrl, FitMode.CROP)
        /* See All */
        seeAll.showCardArrow(card, clickListener, position)
        cardTitle.apply {
            text = card.content.title
            // Checked after the assignment, so an empty or whitespace-only title such as "  "
            // hides the view entirely.
            visibility = if (cardTitle.text.isBlank()) View.GONE else View.VISIBLE
        }
        /* Setup Carousel */
        groupImages.bindAdapter(card, position, placeholderId = placeholderId)
    }

    fun createVh(parent: ViewGroup) = CardImageViewHolder(
        LayoutInflater.from(parent.context).inflate(2131494080, parent, false)
    )
}

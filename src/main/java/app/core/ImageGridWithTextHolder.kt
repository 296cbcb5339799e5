/*
 * Builds a card row that lays its images out as a grid instead of a scrolling row, with a
 * description header above. The grid is configured once in the constructor with its own spacing
 * dimension and an item factory. bind refreshes the logo, header text and grid contents. The row
 * takes no click listener and has no see-all view, and cardListener is handed only to the grid's
 * adapter.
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

class ImageGridWithTextHolder(
    parent: ViewGroup,
    cardListener: (ProductCard, Int, Int) -> Unit
) : CardHolderContract {
    private val placeholderId: Int = 2131231594

    override val itemView: View = LayoutInflater.from(parent.context).inflate(2131494094, parent, false)
    private val productLogo: ImageView = itemView.findViewById(R.id.product_logo)!!
    private val cardTitle: TextView = itemView.findViewById(R.id.card_title)!!
    private val groupImages: RecyclerView = itemView.findViewById(R.id.group_image_rv)!!

    init {
        // Spacing uses a different dimension resource from the carousel rows. Nested scrolling is
        // turned off as in those rows.
        groupImages.asGrid(
                spaceExists = true,
                spaceBetweenChild = parent.resources.getDimension(2131165905).toInt()
        )
                .normalAdapter(cardListener, this::createVh)
                .setNestedScrollingEnabled(false)
    }

    override fun bind(card: ProductCard, position: Int, showLogo: Boolean) {
        /* Have Product Logo */
        if (showLogo)
            productLogo.loadResizedIfPossible(card.goLogoUrl, FitMode.CROP)
        cardTitle.apply {
            text = card.content.description
            // A blank description hides the header, but the grid below is still bound regardless.
            visibility = if (cardTitle.text.isBlank()) View.GONE else View.VISIBLE
        }
        /* Setup Carousel */
        groupImages.bindAdapter(card, position, placeholderId = placeholderId)
    }

    /**
     * Called by the grid's adapter through the reference passed in init to build each cell.
     */
    fun createVh(parent: ViewGroup) = CardViewHolder3(
        LayoutInflater.from(parent.context).inflate(2131494082, parent, false)
    )
}

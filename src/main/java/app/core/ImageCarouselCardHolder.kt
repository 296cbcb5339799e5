/*
 * Builds and fills one image carousel card. The layout is inflated once, and init configures the
 * inner horizontal list of images with createVh as its item factory and the item-click callback.
 * Each bind writes the logo, see-all arrow, title, description and images from a ProductCard.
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

class ImageCarouselCardHolder(
    parent: ViewGroup,
    onItemClick: Function3<ProductCard, Int, Int, Unit>,
    private val onCardClick: Function2<ProductCard, Int, Unit>
) : CardHolderContract {

    // Drawable resource handed to the images adapter as placeholder
    private val placeholderRes = 2131231594

    /**
     * Inflated with attachToRoot false, so parent supplies layout parameters without the view
     * being added to it.
     */
    override val itemView: View =
        LayoutInflater.from(parent.context).inflate(2131494096, parent, false)
    private val productLogo: ImageView = itemView.findViewById(R.id.product_logo)!!
    private val cardTitle: TextView = itemView.findViewById(R.id.card_title)!!
    private val seeAll: TextView = itemView.findViewById(R.id.see_all)!!
    private val imageList: RecyclerView = itemView.findViewById(R.id.group_image_rv)!!
    private val cardDescription: TextView = itemView.findViewById(R.id.card_description)!!

    init {
        val nestedDecorator = parent.resources.getDimension(2131165903)
        // toInt truncates the spacing, so 7.5 pixels gives 7.
        val adapter = imageList.asHorizontalList(nestedDecorator.toInt(), true)
            .normalAdapter(onItemClick, ::createVh)
        adapter.isNestedScrollingEnabled = false
    }

    // Creates the view holder for a single image in the carousel
    fun createVh(parent: ViewGroup): CardImageViewHolder =
        CardImageViewHolder(LayoutInflater.from(parent.context).inflate(2131494080, parent, false))

    /**
     * shouldLoadImage gates only the logo; the text, arrow and image list are rebound on every
     * call.
     */
    override fun bind(card: ProductCard, position: Int, shouldLoadImage: Boolean) {
        if (shouldLoadImage) {
            productLogo.loadResizedIfPossible(card.goLogoUrl, FitMode.CROP)
        }
        seeAll.showCardArrow(card, onCardClick, position)
        cardTitle.bindText(card.content.title)
        cardDescription.bindText(card.content.description)

        imageList.bindAdapter(card, position, placeholderRes)
    }
}

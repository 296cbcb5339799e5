package app.core

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.app.shuffle.extensions.FitMode
import com.obrivia.app.R

/**
 * ViewHolder implementation for a series of horizontally scrollable images with meta data such as, title, logo.
 *
 * @param container container into which this view will be inflated.
 * @param onBindCard action to perform when binding a card.
 * @param cardClick action to perform on a card click.
 */
class ImageCarouselWithInfoVH(private val container: ViewGroup,
                              onBindCard: (ProductCard, Int, Int) -> Unit,
                              private val cardClick: (ProductCard, Int) -> Unit): CardHolderContract {

    /** Uses this resource id as a placeholder resource when displaying the images. */
    private val placeholderRes = 2131231594

    // Inflate this item layout.
    override val itemView: View = LayoutInflater.from(container.context).inflate(2131494097, container, false)

    /** ImageView for the product logo of this card. */
    private val productLogo = itemView.findViewById<ImageView>(R.id.product_logo)

    /** TextView for the title of this card. */
    private val titleView = itemView.findViewById<TextView>(R.id.card_title)

    /** TextView for the SeeAll of this card. */
    private val seeAllView = itemView.findViewById<TextView>(R.id.see_all)

    /** RecyclerView for displaying all the images in a horizontally scrollable container. */
    private val groupImageRecycler = itemView.findViewById<RecyclerView>(R.id.group_image_rv)

    init {

        // Create a CardAdapter for this recycler view.
        val imageCarouselAdapter = groupImageRecycler.asHorizontalList(
                spanSize = container.resources.getDimension(2131165903).toInt(),
                includeEdge = true)
            .normalAdapter(onBindCard, this::createVh)

        // Nested scrolling is switched off so the inner horizontal list does not take vertical
        // scroll gestures from the enclosing list.
        imageCarouselAdapter.isNestedScrollingEnabled = false
    }

    override fun bind(card: ProductCard, position: Int, firstLoad: Boolean) {

        // The logo loads only on the first bind, so rebinding the same card does not reload it; a
        // rebind with a different card keeps the previous logo.
        if (firstLoad) {
            productLogo.loadResizedIfPossible(card.goLogoUrl, FitMode.CROP)
        }

        seeAllView.showCardArrow(card, cardClick, position)

        // Update the title with the value set on this card. Don't show anything if it is blank.
        titleView.apply {
            text = card.content.title
            // The visibility follows the text set on the line above, so a blank or whitespace-only
            // title collapses the view instead of leaving an empty gap.
            visibility = if (text.isBlank()) View.GONE else View.VISIBLE
        }

        // Update this recycler with the items in this card.
        // The full data set is refreshed because the whole card is swapped, not single items.
        groupImageRecycler.bindAdapter(card, position, placeholderRes)
    }

    /**
     * Creates a new instance of [CardImageViewHolder] for an item of the carousel.
     *
     * @param container container in which this item should be inflated.
     */
    fun createVh(container: ViewGroup): CardImageViewHolder {
        val view = LayoutInflater.from(container.context)
            .inflate(2131494085, container, false)
        return CardImageViewHolder(view)
    }
}

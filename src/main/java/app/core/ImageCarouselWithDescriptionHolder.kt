/*
 * Builds a card row that pairs a horizontal image carousel with a description header and optional
 * timed scrolling. The constructor inflates the row and configures the inner list once with
 * spacing, an indicator for the first visible item and left snapping. It also keeps one Handler
 * for the holder's lifetime. Each bind refreshes the logo, link, description and carousel data,
 * then starts auto-scrolling only when the card gives a positive interval.
 */
package app.core

import android.content.res.Resources
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obrivia.app.R
import com.obvaria.app.shuffle.extensions.FitMode

class ImageCarouselWithDescriptionHolder(
    parent: ViewGroup,
    cardListener: (ProductCard, Int, Int) -> Unit,
    private val clickListener: (ProductCard, Int) -> Unit
) : CardHolderContract {
    private val placeholderId: Int = 2131231595

    override val itemView: View = LayoutInflater.from(parent.context).inflate(2131494092, parent, false)
    private val resources: Resources = parent.context.resources
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that builds the
     * holder. Every bind reuses it for auto-scroll.
     */
    private val handler: Handler = Handler()
    private val productLogo: ImageView = itemView.findViewById(R.id.product_logo)!!
    private val groupImages: RecyclerView = itemView.findViewById(R.id.group_image_rv)!!
    private val cardTitle: TextView = itemView.findViewById(R.id.card_title)!!
    private val seeAll: TextView = itemView.findViewById(R.id.see_all)!!
    private val titleContainer: View = itemView.findViewById(R.id.title_container)!!

    init {
        // Read once and shared by the item spacing and the indicator so both use the same pixel
        // gap. getDimension returns a float and toInt truncates it, e.g. 12.75 becomes 12.
        val spaceBetweenChild = resources.getDimension(2131165903).toInt()
        val groupedImages = groupImages.asHorizontalList(
            spaceExists = true,
            spaceBetweenChild = spaceBetweenChild
        )
                .normalAdapter(cardListener, this::createVh)
                .withFirstVisibleItemIndicator(
                    ContextCompat.getColor(parent.context, com.obvaria.asphalt.R.color.asphalt_red_50),
                    ContextCompat.getColor(parent.context, com.obvaria.app.initgps.R.color.asphalt_black_10),
                    spaceBetweenChild
                )
        // Applied to the list returned by the chain above, after the adapter and indicator are in
        // place.
        groupedImages.snapChildToLeft()
        groupedImages.setNestedScrollingEnabled(false)
    }

    override fun bind(card: ProductCard, position: Int, showLogo: Boolean) {
        /* Have Product Logo */
        if (showLogo)
            productLogo.loadResizedIfPossible(card.goLogoUrl, FitMode.CROP)
        /* See All */
        seeAll.showCardArrow(card, clickListener, position)
        cardTitle.bindText(card.content.description)
        // Visibility follows the raw description, not the text view, so a blank description hides
        // the whole title container.
        titleContainer.visibility = if (card.content.description.isBlank()) View.GONE else View.VISIBLE
        /* Setup Carousel */
        groupImages.bindAdapter(card, position, placeholderId = placeholderId)
        /* Auto scroll setup */
        val duration = card.content.scrollInterval.takeIf { it > 0 }
        duration?.let {
            groupImages.delayedAutoScroll(handler, it)
        }
    }

    fun createVh(parent: ViewGroup) = CardResultViewHolder(
        LayoutInflater.from(parent.context).inflate(2131494079, parent, false)
    )
}

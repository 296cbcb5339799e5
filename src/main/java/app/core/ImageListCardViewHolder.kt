/*
 * Binds a product card into a view with a logo, title, description, a see-all control and a nested
 * list of images. The constructor inflates the item view, looks up its children and sets up the
 * nested list once, with the card-click callback and createVh as its view-holder factory. After
 * that, bind fills the same views for each card.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.app.shuffle.extensions.FitMode
import com.obrivia.app.R

@Suppress("UNCHECKED_CAST")
class ImageListCardViewHolder(
    parent: ViewGroup,
    onCardClick: (ProductCard, Int, Int) -> Unit,
    private val clickListener: (ProductCard, Int) -> Unit
) : CardHolderContract {

    private val placeholderRes = 2131231594

    override val itemView =
        LayoutInflater.from(parent.context).inflate(2131494099, parent, false)

    /**
     * Each lookup uses !!, so construction fails at once if the inflated view lacks one of these
     * ids.
     */
    private val productLogo: ImageView = itemView.findViewById(R.id.product_logo)!!
    private val cardTitle: TextView = itemView.findViewById(R.id.card_title)!!
    private val seeAllButton: TextView = itemView.findViewById(R.id.see_all)!!
    private val groupImageRecycler: RecyclerView = itemView.findViewById(R.id.group_image_rv)!!
    private val cardDescription: TextView = itemView.findViewById(R.id.card_description)!!

    init {
        val carouselRv = groupImageRecycler.asVerticalList().normalAdapter(onCardClick, ::createVh)
        // Nested scrolling is off, so the inner list does not take scroll gestures for itself.
        carouselRv.isNestedScrollingEnabled = false
    }


    override fun bind(card: ProductCard, position: Int, loadLogo: Boolean) {
        // When loadLogo is false the logo view keeps whatever it showed before.
        if (loadLogo) {
            productLogo.loadResizedIfPossible(card.goLogoUrl, FitMode.CROP)
        }

        seeAllButton.showCardArrow(card, clickListener, position)

        cardTitle.bindText(card.content.title)
        cardDescription.bindText(card.content.description)
        groupImageRecycler.bindAdapter(card, position, placeholderRes)
    }

    /**
     * The nested list calls this factory for each image row it needs; it is wired in through
     * normalAdapter in init.
     */
    private fun createVh(parent: ViewGroup): ResultCardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131494084, parent, false)
        return ResultCardViewHolder(view)
    }
}

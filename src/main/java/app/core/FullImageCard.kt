package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.app.shuffle.extensions.FitMode
import com.obrivia.app.R

/**
 * Card holder for a single image across the card's width (sized by CardAdapter2 before bind);
 * a tap reports the card when its first action has a deep link.
 */
open class FullImageCard(parent: ViewGroup, private val onCardClick: (ProductCard, Int) -> Unit) : CardHolderContract {
    private val placeholderRes = 2131231594

    override val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.food_full_image_card, parent, false)
    private val productLogo: ImageView = itemView.findViewById(R.id.product_logo)
    private val cardImage: ImageView = itemView.findViewById(R.id.card_image)
    protected val cardTitle: TextView = itemView.findViewById(R.id.card_title)
    protected val cardDescription: TextView = itemView.findViewById(R.id.card_description)

    override fun bind(card: ProductCard, index: Int, productLogoVisible: Boolean) {
        if (productLogoVisible) productLogo.loadResizedIfPossible(card.goLogoUrl, FitMode.CROP)
        val content = card.content
        val layoutParams = cardImage.layoutParams
        layoutParams.width = content.resizedImageWidth
        layoutParams.height = content.resizedImageHeight
        cardImage.layoutParams = layoutParams
        cardImage.loadImage(content.imageUrl, content.resizedImageWidth, content.resizedImageHeight, placeholderRes, null)
        bindTexts(card)
        val action = content.actions.firstOrNull()
        if (action != null && action.deepLink.isNotBlank()) {
            itemView.setOnClickListener { onCardClick(card, index) }
        } else {
            itemView.setOnClickListener(null)
            itemView.isClickable = false
        }
    }

    /** The plain image card shows no text. */
    protected open fun bindTexts(card: ProductCard) {
        cardTitle.bindText(null)
        cardDescription.bindText(null)
    }
}

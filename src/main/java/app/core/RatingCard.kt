package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.app.shuffle.extensions.FitMode
import com.obrivia.app.R

/**
 * Card holder asking the user to rate: icon, title, description and a button labelled with the
 * first action; the card and the button both report the card.
 */
class RatingCard(parent: ViewGroup, private val onCardClick: (ProductCard, Int) -> Unit) : CardHolderContract {
    private val placeholderRes = 2131231594

    override val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.food_rating_card, parent, false)
    private val productLogo: ImageView = itemView.findViewById(R.id.product_logo)
    private val cardImage: ImageView = itemView.findViewById(R.id.card_image)
    private val cardTitle: TextView = itemView.findViewById(R.id.card_title)
    private val cardDescription: TextView = itemView.findViewById(R.id.card_description)
    private val cardButton: TextView = itemView.findViewById(R.id.card_button)

    override fun bind(card: ProductCard, index: Int, productLogoVisible: Boolean) {
        if (productLogoVisible) productLogo.loadResizedIfPossible(card.goLogoUrl, FitMode.CROP)
        val content = card.content
        cardImage.loadImage(content.imageUrl, content.imageWidth, content.imageHeight, placeholderRes, null)
        cardTitle.bindText(content.title)
        cardDescription.bindText(content.description)
        cardButton.bindText(content.actions.firstOrNull()?.description)
        itemView.setOnClickListener { onCardClick(card, index) }
        cardButton.setOnClickListener { onCardClick(card, index) }
    }
}

package app.core

import android.view.ViewGroup

/** The full-width image card with the card's title and description under the image. */
class FullImageDescriptionCard(parent: ViewGroup, onCardClick: (ProductCard, Int) -> Unit) : FullImageCard(parent, onCardClick) {
    override fun bindTexts(card: ProductCard) {
        cardTitle.bindText(card.content.title)
        cardDescription.bindText(card.content.description)
    }
}

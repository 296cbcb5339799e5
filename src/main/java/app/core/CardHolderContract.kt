package app.core

import android.view.View

/** A holder that shows one product card in a card list. */
interface CardHolderContract {
    val itemView: View

    fun bind(card: ProductCard, index: Int, productLogoVisible: Boolean)
}

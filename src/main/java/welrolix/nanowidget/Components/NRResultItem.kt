package welrolix.nanowidget.Components

import android.support.v7.widget.RecyclerView
import android.view.View
import app.core.ProductCard

/**
 * A view holder for one action of a card in a card's nested list. bind shows the action at
 * actionIndex of the card at position; listener gets (card, position, actionIndex) on a click.
 * clear releases what bind loaded before the holder is reused.
 */
abstract class NRResultItem(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(card: ProductCard, position: Int, actionIndex: Int, placeholder: Int,
                      listener: ((ProductCard, Int, Int) -> Unit)?)

    abstract fun clear()
}

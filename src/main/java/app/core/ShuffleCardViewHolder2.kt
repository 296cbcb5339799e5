/*
 * Holds a product card with a logo, title, description, a vertical item list and a see-all link.
 * The inner list is set up once in init, with a divider and an adapter whose rows come from
 * createVh. bind then fills the texts and passes the card, position and placeholder resource to
 * bindAdapter for each card shown.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.app.shuffle.extensions.FitMode
import com.obrivia.app.R

public class GroupedListCardV2(parent: ViewGroup, onShowAll: (ProductCard, Int, Int) -> Unit, private val onCardClick: (ProductCard, Int) -> Unit) : CardHolderContract {

    private val placeholderRes = 2131231594
    override val itemView: View = LayoutInflater.from(parent.context).inflate(2131494100, parent, false)
    private val logo = itemView.findViewById<ImageView>(R.id.product_logo)
    private val title = itemView.findViewById<TextView>(R.id.card_title)
    private val seeAll = itemView.findViewById<TextView>(R.id.see_all)
    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.rvItemsList)
    private val description = itemView.findViewById<TextView>(R.id.card_description)

    init {
        // The divider offset is 24 dp converted with the system density, truncated to whole
        // pixels, then widened back to float.
        recyclerView.asVerticalList()
                .withHorizontalDivider(-1513240, pageMarginTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics).toInt().toFloat())
                .normalAdapter(onShowAll, ::createVh).isNestedScrollingEnabled = true
    }

    override fun bind(card: ProductCard, position: Int, showLogo: Boolean) {
        // The logo loads only when showLogo is true; otherwise the view is left untouched.
        if (showLogo) logo.loadResizedIfPossible(card.goLogoUrl, FitMode.CROP)
        title.bindText(card.content.title)
        description.bindText(card.content.description)

        recyclerView.bindAdapter(card, position, placeholderRes)

        seeAll.showCardArrow(card, onCardClick, position)
    }

    /**
     * Row factory the inner adapter calls through ::createVh; each row is inflated unattached and
     * wrapped in a CardActionViewHolder.
     */
    public fun createVh(parent: ViewGroup): CardActionViewHolder {
        return LayoutInflater.from(parent.context)
                .inflate(2131494078, parent, false)
                .let(::CardActionViewHolder)
    }
}

/*
 * Binds each dish in dishes to a CrossSellCardView that shows its name, image, prices and an add
 * icon. Clicks on the card and on the add icon are merged into one Rx stream. That stream is
 * mapped to user actions and passed through CrossSellActionCallback to onUserAction. Each holder
 * keeps its subscription so it can be released on rebind.
 */
package app.core


import rx.Observable
import android.content.res.Resources
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.ViewGroup
import com.obvaria.food.ui.components.dish.crosssell.AddDishMapper
import com.obvaria.food.ui.components.dish.crosssell.CrossSellCardView
import com.obvaria.food.ui.components.dish.crosssell.OpenDishMapper
import kotlinx.android.synthetic.main.layout_7f0c01a5.view.*
import app.core.NoImagePlaceholderView.Companion.bindImage
import com.obvaria.food.viewmodels.DishListItem
import afu.org.checkerframework.checker.regex.RegexUtil

class CrossSellAdapter(
    var dishes: List<DishListItem.DishItem>, val onUserAction: (UserAction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CrossSellItemViewHolder).let { holder ->
            holder.subscription?.unsubscribe()
            val dish = dishes[position]
            (holder.itemView as CrossSellCardView).let {
                it.txtName.text = dish.name
                // Converts 2dp to pixels using the system display metrics, then truncates to a
                // whole pixel. For example, density 2.625 gives 5.25, which is used as 5.0.
                it.cardContainer.cardElevation = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics
                ).toInt().toFloat()
                it.dishImage.bindImage(dish.imgUrl)
                // Passes the regular price and the promotion selling price, both formatted for the
                // card's locale, plus an empty third value.
                it.txtPrice.bindPrices(
                    RegexUtil.formatFoodPrice(dish.price, it.localConfig.locale, false, false),
                    RegexUtil.formatFoodPrice(dish.promotion.sellingPrice, it.localConfig.locale, false, false),
                    ""
                )
                // The icon resource depends only on whether the dish's quantity is above zero.
                it.imgAddItem.setImageDrawable(
                    it.context.getDrawableCompat(
                        if (dish.quantity > 0) 2131231894
                        else 2131231873
                    )
                )
                holder.subscription = Observable.merge(
                    it.cardContainer.rxClick().map(OpenDishMapper(dish)),
                    it.imgAddItem.rxClick().map(AddDishMapper(dish))
                ).subscribe(CrossSellActionCallback<UserAction>(this))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder gets a new card built from the parent's context, and viewType is ignored.
        return CrossSellItemViewHolder(CrossSellCardView(parent.context), 0)
    }

    override fun getItemCount(): Int {
        return dishes.size
    }
}

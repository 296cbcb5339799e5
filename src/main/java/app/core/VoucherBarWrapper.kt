package app.core

import android.content.Context
import android.widget.FrameLayout
import com.obvaria.food.ui.components.voucher.VoucherBar
import com.obvaria.foodcomponent.common.DishType

/**
 * Dish-list row that holds the restaurant's voucher bar.
 */
class VoucherBarWrapper(context: Context) : FrameLayout(context) {
    val bar = VoucherBar(context)

    init {
        addView(bar)
    }

    companion object {
        @JvmStatic
        fun viewType(): Int = DishType.VOUCHER_BAR.type
    }
}

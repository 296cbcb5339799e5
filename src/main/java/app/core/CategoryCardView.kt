/*
 * Builds the card for one category by inflating the banner layout into itself with a white
 * background, a 2 dp elevation and a 10 dp corner radius, and it holds the image-load subscription
 * the adapter sets on each bind.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.obrivia.app.R
import rx.Subscription

class CategoryCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView(context, attrs, defStyleAttr) {
    private val loadImageSubscriptionDelegate = SubscriptionHolder()
    var loadImageSubscription : Subscription? by loadImageSubscriptionDelegate
    init {
        View.inflate(getContext(), R.layout.cardview_layout_category_banner, this)
        // Dp values are converted with the system display metrics and cut to whole pixels, so 2 dp
        // at density 2.625 gives 5.
        setCardElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt().toFloat())
        setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt().toFloat())
        setCardBackgroundColor(ColorStateList.valueOf(Color.WHITE))
    }


}

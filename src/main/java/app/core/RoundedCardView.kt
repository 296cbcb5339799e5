/*
 * Card view that inflates its layout into itself on construction and fixes its look at 2dp
 * elevation, a 10dp corner radius and a white background. Child views found by id are kept in a
 * lazily created map, so repeated lookups skip findViewById.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import rx.Subscription

import java.util.HashMap

class RoundedCardView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseCardView(context, attributeSet, defStyleAttr) {

    /**
     * Created on first lookup; a null result is stored but looked up again next time, because the
     * elvis falls through on null.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /** Looks up a child view by id and caches the result. */
    fun findCachedView(value: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        return viewCache!![value] ?: findViewById<View?>(value).apply { viewCache!![value] = this }
    }

    private var loadImageSubscription: Subscription? by SubscriptionHolder()

    init {

        inflate(context, 2131493250, this)

        // Sizes use the system display metrics, not the context's, so 2dp on a density-3 screen
        // gives 6 pixels.
        val modernElevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()
        cardElevation = modernElevation.toFloat()
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt().toFloat()
        setCardBackgroundColor(ColorStateList.valueOf(Color.WHITE))
    }


}

package app.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obrivia.app.R

/**
 * The search part of the delivery location selector: search field, result list and the
 * select-via-map entry (gf_delivery_selector_view).
 */
class DeliverySelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.gf_delivery_selector_view, this)
    }
}

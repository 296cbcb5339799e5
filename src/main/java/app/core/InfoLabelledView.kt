package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A main view (first child) with an info label (second child) next to it; bind fills both from an
 * InfoLabelledViewModel, the main view through the given binder.
 */
class InfoLabelledView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    @Suppress("UNCHECKED_CAST")
    fun <V : View, D> bind(model: InfoLabelledViewModel<D>, binder: (V, D) -> Unit) {
        binder(getChildAt(0) as V, model.mainViewModel)
        (getChildAt(1) as TextView).text = model.info
    }
}

/*
 * Horizontally scrolling strip whose single child is a LinearLayout container padded through
 * setPaddingInDp, where items are added. applyItemLayoutParams gives each item a fixed width and a
 * right gap.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

class HorizontalItemScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : HorizontalScrollView(context, attrs, defStyle) {

    //item container
     val container: ViewGroup = LinearLayout(context).apply {
        setPaddingInDp(16, 16, 16, 0)
        // HorizontalScrollView allows only one direct child, so items belong in container and not
        // in this view.
        this@HorizontalItemScrollView.addView(this)
    }

    companion object {
        @JvmStatic fun applyItemLayoutParams(view: View) {
            // The 70dp width and 16dp margin use system display metrics, so at density 2.0 they
            // become 140px and 32px; the height wraps content.
            val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70f, Resources.getSystem().displayMetrics).toInt()
            view.layoutParams = ViewGroup.MarginLayoutParams(size, ViewGroup.MarginLayoutParams.WRAP_CONTENT).apply {
                rightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt()
            }
        }
    }
}

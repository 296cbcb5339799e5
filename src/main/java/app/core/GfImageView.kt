/*
 * Image view that loads a remote image by URL and keeps at most one load subscription alive at a
 * time. setImageUrl hides the view for a blank URL. Otherwise it shows the view, sets its height
 * to placeholderSize and starts a load. Assigning the subscription cancels the previous one
 * through SubscriptionProperty, and detaching from the window cancels the current one.
 */
package app.core

import android.content.Context
import android.content.res.Resources.getSystem
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.util.TypedValue.applyDimension
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import rx.Subscription
import rx.functions.Actions

class GfImageView : AppImageView {

    private var loadSubscription: Subscription? by SubscriptionProperty()

    private var placeholderSize = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // The default is 12dp in pixels, truncated to an Int; at density 2.0 this is 24.
        placeholderSize = applyDimension(COMPLEX_UNIT_DIP, 12f, getSystem().displayMetrics).toInt()

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, StyleableAttrs.GfImageView, 0, 0)
            try {
                // When the styled attribute is set, it replaces the 12dp default; recycling in
                // finally frees the TypedArray even if reading fails.
                placeholderSize = ta.getDimensionPixelSize(StyleableAttrs.placeholderSize, applyDimension(COMPLEX_UNIT_DIP, 12f, getSystem().displayMetrics).toInt())
            } finally {
                ta.recycle()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadSubscription?.unsubscribe()
    }

    // Unsubscribes the previous subscription whenever a new one is assigned
    private class SubscriptionProperty : ObservableProperty<Subscription?>(null) {
        override fun beforeChange(property: KProperty<*>, oldValue: Subscription?, newValue: Subscription?): Boolean {
            oldValue?.unsubscribe()
            return true
        }
    }

    companion object {

        @JvmStatic
        fun GfImageView.setImageUrl(imageUrl: String) {
            if (imageUrl.isBlank()) hide() else {
                show()
                // The height is set before loading starts, so a non-blank URL gets placeholderSize
                // as its height while the image is fetched.
                setHeight(placeholderSize)
                ImageLoader.applyGrayScale(this, false)
                // Mask 30: default width, height, fit type and no placeholder.
                loadSubscription = ImageLoader.loadImage(this, imageUrl, -1, -1, null, null, 30)
                        .subscribe(Actions.empty<Boolean, Any, Any, Any, Any, Any, Any, Any, Any>(), Actions.errorNotImplemented())
            }
        }
    }
}

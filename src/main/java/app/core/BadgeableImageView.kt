package app.core

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.obrivia.app.R

/**
 * An image (imageView) with optional badge images over its top (imageTopBadge) and bottom
 * (imageBottomBadge) edges; the badges start hidden.
 */
class BadgeableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val cachedViews = SparseArray<View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.home_badgeable_image_view, this, true)
    }

    /** findViewById that remembers each child it found. */
    fun findCachedViewById(id: Int): View? =
        cachedViews[id] ?: findViewById<View>(id)?.also { cachedViews.put(id, it) }
}

package app.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * The restaurant screen's map button: a small map thumbnail the user taps to open the map.
 */
class MapButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    private val thumbnail = ImageView(context).also {
        it.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Loads the map thumbnail shown on the button. */
    fun setMapThumbnail(url: String?) {
        Glide.with(context).load(url).into(thumbnail)
    }
}

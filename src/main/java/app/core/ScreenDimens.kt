package app.core

import android.content.res.Resources
import android.util.TypedValue

/**
 * Screen measures used to fade and pad the home toolbar's location view as the page scrolls: the
 * offsets are capped at the screen width, which maps to full alpha and the widest padding.
 */
object ScreenDimens {

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics).toInt()

    /** Screen width in pixels. */
    @JvmStatic
    fun width(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** Alpha gained per pixel of offset: at a full screen width the chevron reaches 0.7, the top 0. */
    @JvmStatic
    fun ratio(): Float = 0.7f / width()

    /** Bottom padding of the location view before any offset. */
    @JvmStatic
    fun base(): Int = dp(4f)

    /** Bottom padding added per pixel of offset, up to 10dp at a full screen width. */
    @JvmStatic
    fun ratio2(): Float = dp(10f).toFloat() / width()
}

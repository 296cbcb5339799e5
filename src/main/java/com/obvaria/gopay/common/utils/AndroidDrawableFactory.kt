/*
 * Builds rounded rectangle drawables from settings held on a factory instance.
 * DrawableCreator.createDrawable fills a fresh instance with the caller's colors, orientation and
 * radius. It then turns those settings into a GradientDrawable, with either a solid or a two-color
 * fill depending on mode. Per-corner radii, when set, take the place of the single corner radius,
 * and alpha is applied last.
 */
package com.obvaria.gopay.common.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class AndroidDrawableFactory {

    var color: Int = android.R.color.white
    var startColor: Int = android.R.color.white
    var endColor: Int = android.R.color.white
    var mode: Mode = Mode.SOLID
    var orientation: GradientDrawable.Orientation
            = GradientDrawable.Orientation.TOP_BOTTOM
    var cornerRadius: Float = 0f
    /**
     * Holds x and y radii for each of the four corners, the eight values GradientDrawable takes;
     * when it is non-null, cornerRadius is ignored.
     */
    var cornerRadii: FloatArray? = null
    /**
     * Opacity as Drawable.setAlpha takes it, from 0 for fully transparent to 255 for fully opaque.
     */
    var alpha: Int = 255
    private var fallbackColor: Int = android.R.color.white

    enum class Mode {
        SOLID,
        GRADIENT
    }

    object DrawableCreator {

        @JvmStatic
        fun createDrawable(startColor: Int, endColor: Int,
                           orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
                           cornerRadius: Float = 0f)
                : Drawable {
            // A new instance on every call, so settings from one call never carry over to the
            // next.
            val builder = AndroidDrawableFactory()
            builder.mode = Mode.GRADIENT
            builder.orientation = orientation
            builder.startColor = startColor
            builder.endColor = endColor
            builder.cornerRadius = cornerRadius
            return when (builder.mode) {
                Mode.SOLID -> {
                    val drawable = GradientDrawable().mutate() as GradientDrawable
                    drawable.setColor(builder.color)
                    if (builder.cornerRadii != null) {
                        drawable.cornerRadii = builder.cornerRadii
                    } else {
                        drawable.cornerRadius = builder.cornerRadius
                    }
                    drawable.alpha = builder.alpha
                    drawable
                }
                Mode.GRADIENT -> {
                    // The two colors become the gradient's ends along orientation; with
                    // TOP_BOTTOM, for example, startColor is at the top and endColor at the
                    // bottom.
                    val gradientDrawable = GradientDrawable(builder.orientation,
                            intArrayOf(builder.startColor, builder.endColor))
                    if (builder.cornerRadii != null) {
                        gradientDrawable.cornerRadii = builder.cornerRadii
                    } else {
                        gradientDrawable.cornerRadius = builder.cornerRadius
                    }
                    gradientDrawable.alpha = builder.alpha
                    gradientDrawable
                }
            }
        }

    }


}

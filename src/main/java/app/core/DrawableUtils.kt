package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.v7.content.res.AppCompatResources

/**
 * Loads drawables by resource id; vector drawables are inflated on every API level.
 */
object DrawableUtils {

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? =
        AppCompatResources.getDrawable(context, resId)

    @JvmStatic
    fun getDrawableCompat(context: Context, @DrawableRes resId: Int): Drawable? =
        AppCompatResources.getDrawable(context, resId)
}

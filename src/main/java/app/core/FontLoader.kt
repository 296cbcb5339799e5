package app.core

import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.res.ResourcesCompat

/** Loads the app's bundled fonts (res/font) by resource id. */
object FontLoader {

    @JvmStatic
    fun load(context: Context, fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)
}

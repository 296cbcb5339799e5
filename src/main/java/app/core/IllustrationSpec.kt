package app.core

import android.content.Context
import com.obvaria.asphalt.theming.AsphaltThemeManager
import com.obvaria.asphalt.theming.Illustration

/** Looks up an illustration's drawable of the current theme at once. */
object IllustrationSpec {

    /** The drawable id of [illustration], or 0 when the theme has no such drawable. */
    @JvmStatic
    fun getDrawableIdNow(illustration: Illustration, context: Context): Int {
        var drawableId = 0
        AsphaltThemeManager.getIllustrationDrawableId(context, illustration) { drawableId = it }
        return drawableId
    }
}

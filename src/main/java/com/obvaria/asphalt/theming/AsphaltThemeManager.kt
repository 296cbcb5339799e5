/*
 * Resolves themed illustrations by building a drawable name from the app-wide theme and the
 * illustration, looking that name up in the package's resources, and falling back to a
 * placeholder. setAppTheme changes the one shared theme for later lookups only, so images already
 * set stay as they are. Results go to callbacks, which are invoked synchronously.
 */
package com.obvaria.asphalt.theming

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.obvaria.asphalt.R

object AsphaltThemeManager {
    private var theme: Theme = Theme.INDONESIA

    fun setAppTheme(theme: Theme) {
        this.theme = theme
    }

    fun getIllustrationDrawable(context: Context, illustrationName: Illustration, callback: (Drawable) -> Unit) {
        val drawableResId = context.getDrawableResId(illustrationName.getFullAssetName())
        // A result of 0 means no drawable of that name exists, so the placeholder is used instead,
        // and the !! expects the placeholder always to load.
        if (drawableResId != 0) {
            ContextCompat.getDrawable(context, drawableResId)?.let {
                callback(it)
                return
            } ?: kotlin.run {
                callback(ContextCompat.getDrawable(context, R.drawable.asphalt_illustration_placeholder)!!)
            }
        } else {
            callback(ContextCompat.getDrawable(context, R.drawable.asphalt_illustration_placeholder)!!)
        }
    }

    fun getIllustrationDrawableId(context: Context, illustrationName: Illustration, callback: (Int) -> Unit) {
        val drawableResId = context.getDrawableResId(illustrationName.getFullAssetName())
        if (drawableResId != 0) {
            callback(drawableResId)
        } else {
            callback(R.drawable.asphalt_illustration_placeholder)
        }
    }

    fun getIllustrationBitmap(context: Context, illustrationName: Illustration, callback: (Bitmap) -> Unit) {
        getIllustrationDrawable(context, illustrationName) {
            callback.invoke(it.getBitmap())
        }
    }

    // Resource name is "<theme identifier>_<illustration>" in lower case
    private fun Illustration.getFullAssetName(): String {
        // For example, identifier "abc" with constant EMPTY_STATE gives "abc_empty_state"; the
        // lowercasing uses the default locale.
        return "${AsphaltThemeManager.theme.getIdentifier()}_${this.toString()}".toLowerCase()
    }

    private fun Drawable.getBitmap(): Bitmap {
        // The bitmap size comes from the intrinsic size, so a drawable that reports -1 (no
        // intrinsic size) makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(this.intrinsicWidth, this.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        this.setBounds(0, 0, canvas.width, canvas.height)
        this.draw(canvas)
        return bitmap
    }

    private fun Context.getDrawableResId(drawableName: String): Int {
        return this.resources.getIdentifier(drawableName, "drawable", this.packageName)
    }
}

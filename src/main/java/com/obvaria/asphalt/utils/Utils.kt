package com.obvaria.asphalt.utils

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat

/**
 * Truncates to endIndex chars and appends "...", so "abcdef" with 3 gives "abc..."; a string
 * exactly endIndex long still gets the dots.
 */
fun String.ellipsize(endIndex: Int): String {
    if (length >= endIndex) {
        return substring(0, endIndex) + "..."
    }
    return this
}

fun Context.getColorCompat(color: Int): Int = ContextCompat.getColor(this, color)

fun Context.getDrawableCompat(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun TypedArray.getDrawableCompat(id: Int, context: Context): Drawable? {
    // 0 means the attribute is missing or not a resource reference, so null is returned.
    val resourceId = getResourceId(id, 0)
    if (resourceId != 0) {
        return context.getDrawableCompat(resourceId)
    }
    return null
}

/**
 * Returns a new ARGB_8888 copy with corners clipped to radius px; the source is not modified.
 */
fun Bitmap.roundCorners(radius: Int): Bitmap {
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val paint = Paint()
    val rect = Rect(0, 0, width, height)
    val rectF = RectF(rect)
    val roundPx = radius.toFloat()

    paint.isAntiAlias = true
    // Starts fully transparent so the clipped corners stay see-through.
    canvas.drawARGB(0, 0, 0, 0)
    // Only this mask's alpha matters under SRC_IN; its colour never shows.
    paint.color = -0xbdbdbe
    canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
    // SRC_IN keeps only the bitmap pixels that fall inside the rounded rectangle
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, rect, rect, paint)

    return output
}

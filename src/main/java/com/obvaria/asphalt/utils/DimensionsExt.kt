package com.obvaria.asphalt.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts a dp value to pixels for this display density, e.g. 8dp at density 2.0 gives 16.0.
 */
fun Float.toDpFloat(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)

/**
 * Truncates instead of rounding, so 8dp at density 1.5 gives 12 but 2.5dp gives 3 rather than
 * 4.
 */
fun Float.toDpInt(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics).toInt()

/**
 * Pixel size of the current display metrics, which follows orientation.
 */
fun Resources.getScreenWidth(): Int = displayMetrics.widthPixels

fun Resources.getScreenHeight(): Int = displayMetrics.heightPixels

package com.obvaria.asphalt.utils

import android.content.Context

/**
 * Padding grows by 1 px per percent dragged, capped at the status bar height, plus 8dp; e.g.
 * 0.3 and 60 give 30 + 8dp.
 */
fun getTopPaddingWhenDragged(context: Context, draggedPercent: Float, statusBarHeight: Int): Int {
    if (statusBarHeight >= 0) {
        val padding = (100.0f * draggedPercent).toInt()
        return (if (padding < statusBarHeight) padding else statusBarHeight) + 8.0f.toDpInt(context)
    }
    // A negative status bar height leaves only the 8dp base padding.
    return 8.0f.toDpInt(context)
}

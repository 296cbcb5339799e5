package com.obvaria.asphalt.utils

import android.app.Activity
import android.graphics.Rect
import android.os.Build

fun getStatusBarHeight(activity: Activity): Int {
    // Returns 0 on API 19 and below.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
        return 0
    }
    val rectangle = Rect()
    val window = activity.window
    // Top of the visible frame is taken as the status bar height; it is 0 before the window is
    // laid out.
    window.decorView.getWindowVisibleDisplayFrame(rectangle)
    return rectangle.top
}

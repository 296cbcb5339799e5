package com.obvaria.asphalt.utils

import android.app.Activity
import android.view.WindowManager

// 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
fun blockUi(activity: Activity) {
    // While set, touches pass through the window and it reacts to none until unBlockUi.
    activity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

fun unBlockUi(activity: Activity) {
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

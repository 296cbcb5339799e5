package com.obvaria.asphalt.utils

import android.app.Activity

// 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
fun blockUi(activity: Activity) {
    // While set, touches pass through the window and it reacts to none until unBlockUi.
    activity.window.setFlags(16, 16)
}

fun unBlockUi(activity: Activity) {
    activity.window.clearFlags(16)
}

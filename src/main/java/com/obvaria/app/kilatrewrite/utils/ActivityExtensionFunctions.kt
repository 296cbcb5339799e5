package com.obvaria.app.kilatrewrite.utils

import android.app.Activity

/** Kotlin entry point for [ActivityExtensionsKt.setTransparentStatusBar]. */
fun setTransparentStatusBar(activity: Activity) = ActivityExtensionsKt.setTransparentStatusBar(activity)

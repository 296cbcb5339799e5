package com.obvaria.app.kilatrewrite.api

import android.app.Activity

/** Kotlin entry points for [AuthErrorHandlerKt.launchLogin]. */
fun launchLogin(activity: Activity) = AuthErrorHandlerKt.launchLogin(activity)

@JvmName("launchLoginOfActivity")
fun Activity.launchLogin() = AuthErrorHandlerKt.launchLogin(this)

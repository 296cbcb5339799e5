package com.obvaria.app.kilatrewrite

import android.content.Context
import app.core.AppType

/** Kotlin entry points for [AppTypeGetterKt.getAppType]; the application context must be a LauncherProvider. */
fun getAppType(applicationContext: Context): AppType = AppTypeGetterKt.getAppType(applicationContext.applicationContext)

@JvmName("getAppTypeOfContext")
fun Context.getAppType(): AppType = AppTypeGetterKt.getAppType(applicationContext)

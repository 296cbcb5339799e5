package com.obvaria.app.kilatrewrite

import android.content.Context
import app.core.AppType

/** Kotlin entry points for [AppTypeGetterKt.getAppType]; the application context must be an AppComponentProvider. */
fun getAppType(applicationContext: Context): AppType = AppTypeGetterKt.getAppType(applicationContext.applicationContext)

fun Context.getAppType(): AppType = AppTypeGetterKt.getAppType(applicationContext)

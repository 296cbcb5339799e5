@file:JvmName("ViewExtensionsKtx")

package com.obvaria.app.kilatrewrite.extensions

import android.view.View
import android.widget.ImageView

// Kotlin-facing forms of the static helpers in ViewExtensionsKt.

fun convertDpToPixel(dp: Int): Int = ViewExtensionsKt.convertDpToPixel(dp)

fun View.runValidationErrorShakeAnimation() = ViewExtensionsKt.runValidationErrorShakeAnimation(this)

fun ImageView.setTintCompat(color: Int) = ViewExtensionsKt.setTintCompat(this, color)

fun View.setDebounceClickListener(body: (View) -> Unit) = ViewExtensionsKt.setDebounceClickListener(this, body)

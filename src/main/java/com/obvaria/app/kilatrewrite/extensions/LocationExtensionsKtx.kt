@file:JvmName("LocationExtensionsKtx")

package com.obvaria.app.kilatrewrite.extensions

import android.location.Location
import com.google.android.gms.maps.model.LatLng

// Kotlin-facing extension forms of the static helpers in LocationExtensionsKt.

fun Location.toGojekString(): String = LocationExtensionsKt.toGojekString(this)

fun LatLng.toGojekString(): String = LocationExtensionsKt.toGojekString(this)

fun LatLng.toLocation(): Location = LocationExtensionsKt.toLocation(this)

fun convertStringToLatLng(string: String): LatLng = LocationExtensionsKt.convertStringToLatLng(string)

fun Location.toLatLng(): LatLng = LocationExtensionsKt.toLatLng(this)

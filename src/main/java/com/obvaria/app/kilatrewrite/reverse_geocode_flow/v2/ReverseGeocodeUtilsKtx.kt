@file:JvmName("ReverseGeocodeUtilsKtx")

package com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2

import app.core.LocalizedStringProvider

// Kotlin-facing form of the static helper in ReverseGeocodeUtilsKt.

fun isNewContactDesignEnabled(firebaseRemoteConfigService: LocalizedStringProvider): Boolean =
        ReverseGeocodeUtilsKt.isNewContactDesignEnabled(firebaseRemoteConfigService)

@file:JvmName("DeliveryTypeDisplayerContractKtx")

package com.obvaria.app.kilatrewrite.fare_flow.deliverytype

import app.core.LocalizedStringProvider

// Kotlin-facing forms of the static helpers in DeliveryTypeDisplayerContractKt.

fun shouldShowSlaView(firebaseRemoteConfigService: LocalizedStringProvider): Boolean =
        DeliveryTypeDisplayerContractKt.shouldShowSlaView(firebaseRemoteConfigService)

fun isDeliveryTypeRedesignEnabled(firebaseRemoteConfigService: LocalizedStringProvider): Boolean =
        DeliveryTypeDisplayerContractKt.isDeliveryTypeRedesignEnabled(firebaseRemoteConfigService)

package com.obvaria.app.kilatrewrite.fare_flow.deliverytype

import app.core.LocalizedStringProvider

/** Kotlin entry point for [DeliveryTypeDisplayerContractKt.shouldShowSlaView]. */
fun LocalizedStringProvider.shouldShowSlaView() = DeliveryTypeDisplayerContractKt.shouldShowSlaView(this)

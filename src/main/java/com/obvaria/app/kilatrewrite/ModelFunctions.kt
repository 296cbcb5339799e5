package com.obvaria.app.kilatrewrite

/** Kotlin entry point for [ModelsKt.getDeliveryTypeFromString]. */
fun getDeliveryTypeFromString(string: String) = ModelsKt.getDeliveryTypeFromString(string)

@file:JvmName("FareCalculatorKtx")

package com.obvaria.app.kilatrewrite.fare_flow

import com.obvaria.app.kilatrewrite.DeliveryType
import com.obvaria.app.kilatrewrite.api.FareResponse

// Kotlin-facing forms of the static fare helpers in FareCalculatorKt.

fun isGoPayBalanceSufficient(balance: Double?, price: Double): Boolean = FareCalculatorKt.isGoPayBalanceSufficient(balance, price)

fun computeCashPriceToBePaid(fareResponse: FareResponse, deliveryType: DeliveryType): Double =
        FareCalculatorKt.computeCashPriceToBePaid(fareResponse, deliveryType)

fun computeGopayPriceToBePaid(fareResponse: FareResponse, deliveryType: DeliveryType): Double =
        FareCalculatorKt.computeGopayPriceToBePaid(fareResponse, deliveryType)

fun computeGoPayDiscount(fareResponse: FareResponse, deliveryType: DeliveryType): Double? =
        FareCalculatorKt.computeGoPayDiscount(fareResponse, deliveryType)

fun computeCashDiscount(fareResponse: FareResponse, deliveryType: DeliveryType): Double? =
        FareCalculatorKt.computeCashDiscount(fareResponse, deliveryType)

fun computeVoucherDiscount(fareResponse: FareResponse, deliveryType: DeliveryType): Double =
        FareCalculatorKt.computeVoucherDiscount(fareResponse, deliveryType)

@JvmName("computeVoucherDiscountOf")
fun FareResponse.computeVoucherDiscount(deliveryType: DeliveryType): Double = FareCalculatorKt.computeVoucherDiscount(this, deliveryType)

fun isVoucherApplied(fareResponse: FareResponse, deliveryType: DeliveryType): Boolean =
        FareCalculatorKt.isVoucherApplied(fareResponse, deliveryType)

fun checkIfSurgeApplied(fareResponse: FareResponse, deliveryType: DeliveryType): Boolean =
        FareCalculatorKt.checkIfSurgeApplied(fareResponse, deliveryType)

@JvmName("checkIfSurgeAppliedOf")
fun FareResponse.checkIfSurgeApplied(deliveryType: DeliveryType): Boolean = FareCalculatorKt.checkIfSurgeApplied(this, deliveryType)

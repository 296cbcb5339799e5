/*
 * Turns a Base64-encoded JSON payment option token into a display title and icon resource, and
 * builds PaymentMethod3 entries for a payment type. decodeToken decodes the token, parses it into
 * PaymentOptionToken with a shared Gson, then looks up the title and icon by the token's type and
 * appType; any exception is logged and gives null. createPaymentMethod handles wallet-style types
 * with a title, a selected icon and a per-type drawable. It handles CARD from the card arguments
 * and returns null for other types.
 */
@file:JvmName("PaymentTokenDecoder")

package app.core

import afu.plume.RegexUtil
import android.content.Context
import android.util.Base64
import app.core.PaymentWidgetUtils.Companion.getPaymentTypeTitle
import app.core.PaymentWidgetUtils.Companion.getSelectedIconResource
import com.obvaria.app.kilatrewrite.R
import com.google.gson.Gson

/**
 * Created on first use and then reused by every decodeToken call.
 */
private val gson by lazy { Gson() }

fun decodeToken(
    context: Context,
    token: String,
    appType: String
): Pair<String, Int>? {
    try {
        // A blank token skips decoding and returns null without logging.
        if (token.isNotBlank()) {
            // Base64.decode throws IllegalArgumentException on malformed input, which the catch
            // below turns into null.
            val decodedJson = Base64.decode(token, Base64.DEFAULT)
            val optionToken = gson.fromJson(
                    String(decodedJson, Charsets.UTF_8),
                    PaymentOptionToken::class.java
            )
            // Gson returns null for empty JSON input, so this guards that case.
            if (optionToken != null) {
                return Pair(
                        getPaymentTypeTitle(context, optionToken.type, appType),
                        getSelectedIconResource(optionToken.type, appType)
                )
            }
        }
    } catch (e: Exception) {
        // Covers Base64, JSON and lookup failures alike; the caller only sees null.
        Logger.error(e, "Exception while decoding payment token")
    }
    return null
}

fun createDefaultPaymentMethod(context: Context, appType: String, paymentType: String): PaymentMethod3? {
    return createPaymentMethod(context, appType, paymentType, null, null)
}

fun createPaymentMethod(
    context: Context,
    appType: String,
    paymentType: String,
    cardNumber: String?,
    cardIndex: String?
): PaymentMethod3? {
    // Matching is exact and case sensitive, so "cash" falls to else and yields null.
    when (paymentType) {
        "GOPAY_WALLET",
        "PAYLAH",
        "CASH",
        "PAY_LATER" -> {
            val name = getPaymentTypeTitle(context, paymentType, appType)
            val iconId = getSelectedIconResource(paymentType, appType)
            (when (paymentType) {
                "GOPAY_WALLET" -> {
                    // Only the exact appType "Get" picks the getpay drawable; "get" gets
                    // ic_go_pay_logo.
                    if ("Get".equals(appType))
                        R.drawable.ic_go_pay_payment_method_getpay
                    else
                        R.drawable.ic_go_pay_logo
                }
                "PAY_LATER" -> {
                    R.drawable.ic_go_pay_payment_method_paylater
                }
                "CARD" -> {
                    R.drawable.ic_go_pay_selected_placeholder
                }
                "CASH" -> {
                    R.drawable.ic_go_pay_selected_cash
                }
                "PAYLAH" -> {
                    R.drawable.ic_go_pay_add_card
                }
                else -> {
                    R.drawable.ic_go_pay_listing_active_cash
                }
            }).let {
                // The inner when's drawable is the third argument, after name and iconId.
                return PaymentMethod3(name, iconId, it)
            }
        }
        "CARD" -> {
            // The title comes from cardIndex, while cardNumber picks the brand icon;
            // createDefaultPaymentMethod passes null for both.
            val cardTitle = RegexUtil.maskCardNumber(cardIndex)

           // The same brand icon fills both icon slots.
           return PaymentMethod3(cardTitle,
                    RegexUtil.selectedIconForCardBrand(cardNumber), RegexUtil.selectedIconForCardBrand(cardNumber));

        }
        else -> {}
    }
    // Reached for any paymentType not listed above.
    return null
}

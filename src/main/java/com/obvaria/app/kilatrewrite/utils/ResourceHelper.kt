/*
 * Builds android.resource URIs from resource ids and chooses the label and icon shown for a
 * payment method. getPaymentMethodTextAndIcon first asks createDefaultPaymentMethod about the
 * option's type, then falls back to the GoPay pair or the cash pair.
 */
package com.obvaria.app.kilatrewrite.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.core.createDefaultPaymentMethod
import com.obvaria.app.kilatrewrite.PaymentType
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.api.PaymentOption
import com.obvaria.app.kilatrewrite.getAppType

val ANDROID_RESOURCE = "android.resource://"
val FORWARD_SLASH = "/"

fun resourceIdToUri(context: Context, resourceId: Int): Uri {
    return Uri.parse(ANDROID_RESOURCE + context.packageName + FORWARD_SLASH + resourceId)
}

/**
 * A non-null result from createDefaultPaymentMethod wins over paymentType; a null option passes an
 * empty type.
 */
fun getPaymentMethodTextAndIcon(activity: Activity, paymentType: Int, paymentOption: PaymentOption? = null): Pair<String, Int> {
    val tokenDecoderAppName = getAppType(activity.applicationContext).name
    val paymentMethod = (paymentOption?.type ?: "").let {
        createDefaultPaymentMethod(activity, tokenDecoderAppName, paymentOption?.type ?: "")
    }
    return if (paymentMethod != null) {
        Pair(paymentMethod.paymentMethodName, paymentMethod.paymentMethodIcon)
    } else if (paymentType == PaymentType.GO_PAY.value) {
        getGoPayTextAndIcon(activity)
    } else {
        Pair(activity.getString(R.string.send_rewrite_otw_cash), R.drawable.send_rewrite_ic_cash)
    }
}

fun getGoPayTextAndIcon(activity: Activity): Pair<String, Int> {
    val tokenDecoderAppName = getAppType(activity.applicationContext).name
    // The match on "Get" is exact and case-sensitive; any other app name gets the go_pay string
    // and icon.
    return when (tokenDecoderAppName) {
        "Get" -> Pair(activity.getString(R.string.send_rewrite_get_pay), R.drawable.send_rewrite_ic_get_pay)
        else -> Pair(activity.getString(R.string.send_rewrite_go_pay), R.drawable.send_rewrite_ic_go_pay)
    }
}

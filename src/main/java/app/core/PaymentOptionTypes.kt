package app.core

import com.obvaria.gopay.sdk.widget.network.response.PaymentOption

/**
 * The payment option types the server offered last; the payment lists keep only items of these
 * types. A null list (a local refresh) keeps the types already known.
 */
object PaymentOptionTypes {
    private val types = linkedSetOf<String>()

    fun update(paymentOptions: List<PaymentOption>?) {
        if (paymentOptions == null) return
        types.clear()
        paymentOptions.mapTo(types) { it.type }
    }

    fun supportedTypes(): Set<String> = types
}

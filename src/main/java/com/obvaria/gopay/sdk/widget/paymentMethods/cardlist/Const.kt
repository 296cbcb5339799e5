package com.obvaria.gopay.sdk.widget.paymentMethods.cardlist

/**
 * Constants of the payment method list.
 */
class Const {

    /**
     * The payment methods a user can pick, by the type string their payment options carry.
     */
    enum class PayMethodType(val type: String) {
        GOPAY_WALLET("GOPAY_WALLET"), CARD("CARD"), CASH("CASH"), PAY_LATER("PAY_LATER"), PAYLAH("PAYLAH");

        companion object {
            /**
             * The method with this type string, or null for any other type.
             */
            fun from(type: String?): PayMethodType? = values().firstOrNull { it.type == type }
        }
    }
}

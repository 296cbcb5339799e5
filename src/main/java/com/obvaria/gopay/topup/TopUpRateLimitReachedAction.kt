package com.obvaria.gopay.topup

/**
 * Deliberately does nothing when this error action is triggered.
 */
internal object TopUpRateLimitReachedAction : () -> Unit {
    override fun invoke() {
    }
}

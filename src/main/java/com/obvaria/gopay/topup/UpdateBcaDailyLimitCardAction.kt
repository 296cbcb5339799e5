/*
 * A no-op action: invoking this function object does nothing.
 */
package com.obvaria.gopay.topup

internal object UpdateBcaDailyLimitCardAction : () -> Unit {
    override fun invoke() {
    }
}

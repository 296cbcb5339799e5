/*
 * A no-op action: invoking this function object performs no work.
 */
package com.obvaria.gopay.topup

internal object MonthlyWalletLimitAction : () -> Unit {
    override fun invoke() {
    }
}

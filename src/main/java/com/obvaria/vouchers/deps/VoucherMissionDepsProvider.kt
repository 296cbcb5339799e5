package com.obvaria.vouchers.deps

import com.obvaria.vouchers.VoucherMissionFragment

/**
 * Implemented by the application that hosts the voucher missions tab; the tab injects itself
 * through it.
 */
interface VoucherMissionDepsProvider {
    fun inject(fragment: VoucherMissionFragment)
}

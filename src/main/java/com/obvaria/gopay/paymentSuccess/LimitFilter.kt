package com.obvaria.gopay.paymentSuccess

import rx.functions.Func1

/**
 * Rx predicate that keeps values at or below limit: with limit 5, it keeps 5 and drops 6. A null
 * input throws.
 */
internal class LimitFilter(private val limit: Long) : Func1<Long, Boolean> {
    override fun call(t: Long?): Boolean {
        return t!! <= limit
    }
}

package com.obvaria.gopay.paymentSuccess

import app.core.WY

internal class LimitFilter(private val limit: Long) : WY<Long, Boolean> {
    override fun call(t: Long?): Boolean {
        // The value is force-unwrapped, so a null input throws; equal to the limit passes.
        return t!! <= limit
    }
}

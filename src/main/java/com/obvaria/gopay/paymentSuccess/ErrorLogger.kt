package com.obvaria.gopay.paymentSuccess

import app.core.Logger
import rx.functions.Action1

/**
 * Rx error callback that sends each Throwable to the core ErrorLogger.logError under a fixed
 * label.
 */
internal object ErrorLogger : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        app.core.ErrorLogger.logError("GOJEK_APP", throwable)
    }
}

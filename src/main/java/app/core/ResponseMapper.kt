package app.core

import afu.org.checkerframework.checker.regex.RegexUtil

import com.obvaria.app.ride.api.OrderStatusResponse

import rx.functions.Func1

/**
 * Passes each status response on unchanged to the subscriber (the helper it went through is not in
 * the sources).
 */
internal object ResponseMapper : Func1<OrderStatusResponse, Any?> {
    override fun call(t: OrderStatusResponse): Any? = t

}

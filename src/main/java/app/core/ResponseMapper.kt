package app.core

import afu.org.checkerframework.checker.regex.RegexUtil

import com.obvaria.app.ride.api.OrderStatusResponse

import rx.functions.Func1

/**
 * Maps each status response before it reaches the subscriber.
 */
internal object ResponseMapper : Func1<OrderStatusResponse, Any?> {
    override fun call(t: OrderStatusResponse): Any? = RegexUtil.ˊ(t)

}

package app.core

import afu.org.checkerframework.checker.regex.RegexUtil

import com.obvaria.app.ride.api.OrderStatusResponse

import rx.functions.Func1

/**
 * Passes each status response on unchanged to the subscriber (the helper it went through is not in
 * the sources). As a Transformer it maps a point list to its vehicle matches.
 */
internal object ResponseMapper : Func1<OrderStatusResponse, Any?>, Transformer<Any?, Any?> {
    override fun call(t: OrderStatusResponse): Any? = t

    // Input must be a PointListResponse; anything else throws ClassCastException.
    override fun transform(input: Any?): Any? = VehicleMappers.toVehicleMatches((input as PointListResponse).points)
}

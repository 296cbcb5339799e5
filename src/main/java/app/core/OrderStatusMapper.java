package app.core;

import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import com.obvaria.app.ride.api.OrderStatusResponse;

/**
 * Passes each status response on unchanged (the helper it went through is not in the sources).
 */
final class OrderStatusMapper<T, R> implements Func1<T, R> {
    public static final OrderStatusMapper INSTANCE = new OrderStatusMapper();

    OrderStatusMapper() {
    }

    public final Object call(Object obj) {
        OrderStatusResponse orderStatusResponse = (OrderStatusResponse) obj;
        Intrinsics.checkExpressionValueIsNotNull(orderStatusResponse, "it");
        return orderStatusResponse;
    }
}

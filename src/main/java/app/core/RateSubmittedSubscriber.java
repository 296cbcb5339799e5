/*
 * Rx action run with the response of a rating submission. When the response reports success, it
 * posts a rate-submitted analytics event built from the request's order number and rating value
 * and the flow source. It reads the analytics service and the source through the
 * RatingSubmitMapper that created it, so it shares that mapper's dependencies.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import com.obvaria.food.analytics.events.RateSubmittedEvent;
import com.obvaria.food.analytics.properties.RatingFlowSource;
import com.obvaria.food.network.request.RatingRequest;
import com.obvaria.food.network.response.BaseResponse;

final class RateSubmittedSubscriber<T> implements Action1 {
    private RatingSubmitMapper mapper;

    private RatingRequest request;

    RateSubmittedSubscriber(RatingSubmitMapper ratingSubmitMapper, RatingRequest ratingRequest) {
        this.mapper = ratingSubmitMapper;
        this.request = ratingRequest;
    }

    @Override
    public final void call(Object obj) {
        // A null success flag counts as false, so no event is sent.
        Boolean success = ((BaseResponse) obj).success;
        // Only successful submissions are reported
        if (success != null && success) {
            AnalyticsService analyticsService = this.mapper.dependencies.analyticsService;
            String orderNo = this.request.orderNo;
            String value = this.request.value;
            RatingFlowSource ratingFlowSource = this.mapper.source;
            // The order number, rating and source must not be null; any null throws before the
            // event is posted.
            Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
            Intrinsics.checkParameterIsNotNull(value, "rating");
            Intrinsics.checkParameterIsNotNull(ratingFlowSource, "source");
            ChatSession.SessionCallback sessionCallback = analyticsService.ratingAnalyticsService;
            Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
            Intrinsics.checkParameterIsNotNull(value, "rating");
            Intrinsics.checkParameterIsNotNull(ratingFlowSource, "source");
            // The event takes the source's value rather than the source object.
            sessionCallback.eventBus.post(new RateSubmittedEvent(orderNo, value, ratingFlowSource.getValue()));
        }
    }
}

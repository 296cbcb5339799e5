/*
 * Rx action that, for each prompt view model it receives, posts a rating-prompt-shown analytics
 * event with the model's order id and the flow source given at construction. The event goes onto
 * the event bus of the analytics service's rating session callback.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import com.obvaria.food.analytics.events.RatingPromptShownEvent;
import com.obvaria.food.analytics.properties.RatingFlowSource;

public final class RatingPromptShownSubscriber<T> implements Action1 {
    private RatingFlowDependencies dependencies;

    private RatingFlowSource source;

    public RatingPromptShownSubscriber(RatingFlowDependencies ratingFlowDependencies, RatingFlowSource ratingFlowSource) {
        this.dependencies = ratingFlowDependencies;
        this.source = ratingFlowSource;
    }

    @Override
    public final void call(Object obj) {
        RatingPrompt.PromptViewModel feedbackState = (RatingPrompt.PromptViewModel) obj;
        AnalyticsService analyticsService = this.dependencies.analyticsService;
        String str = feedbackState.orderId;
        RatingFlowSource ratingFlowSource = this.source;
        // A null order id or source throws here, before anything is posted; the same checks are
        // repeated below.
        Intrinsics.checkParameterIsNotNull(str, "orderNo");
        Intrinsics.checkParameterIsNotNull(ratingFlowSource, "source");
        ChatSession.SessionCallback sessionCallback = analyticsService.ratingAnalyticsService;
        Intrinsics.checkParameterIsNotNull(str, "orderNo");
        Intrinsics.checkParameterIsNotNull(ratingFlowSource, "source");
        // The event takes the source's value, not the source object.
        sessionCallback.eventBus.post(new RatingPromptShownEvent(str, ratingFlowSource.getValue()));
    }
}

/*
 * Rx action that posts a similar-dishes-list-shown analytics event, tagged with the flow source,
 * for each content state that has content; states without content send nothing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import com.obvaria.food.analytics.events.SimilarDishesListShownEvent;
import com.obvaria.food.analytics.properties.RatingFlowSource;

public final class SimilarDishesSubscriber<T> implements Action1 {
    private RatingFlowDependencies dependencies;

    private RatingFlowSource source;

    public SimilarDishesSubscriber(RatingFlowDependencies ratingFlowDependencies, RatingFlowSource ratingFlowSource) {
        this.dependencies = ratingFlowDependencies;
        this.source = ratingFlowSource;
    }

    @Override
    public final void call(Object obj) {
        if (((RatingPrompt.ContentState) obj).hasContent) {
            AnalyticsService analyticsService = this.dependencies.analyticsService;
            RatingFlowSource ratingFlowSource = this.source;
            // The source is checked only when there is content to report, so a null source throws
            // only in that case.
            Intrinsics.checkParameterIsNotNull(ratingFlowSource, "source");
            ChatSession.SessionCallback sessionCallback = analyticsService.ratingAnalyticsService;
            Intrinsics.checkParameterIsNotNull(ratingFlowSource, "source");
            // The event carries no dish data, only the source's value.
            sessionCallback.eventBus.post(new SimilarDishesListShownEvent(ratingFlowSource.getValue()));
        }
    }
}

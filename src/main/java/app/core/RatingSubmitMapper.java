/*
 * Rx mapping function that submits a rating request. It wraps the request in a RatingSubmitter for
 * the repository's rating repository, subscribes to the observable built by
 * DealsObservableFactory, and returns what subscribe returns. The attached subscriber reports
 * successful submissions to analytics using this mapper's dependencies and source.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import rx.functions.Action1;

import rx.functions.Func1;

import com.obvaria.food.analytics.properties.RatingFlowSource;
import com.obvaria.food.network.request.RatingRequest;

public final class RatingSubmitMapper<T, R> implements Func1 {
    /**
     * Package-private so that RateSubmittedSubscriber can read the analytics service from it.
     */
    final RatingFlowDependencies dependencies;

    /**
     * Package-private; the flow source that RateSubmittedSubscriber puts on the event.
     */
    final RatingFlowSource source;

    public RatingSubmitMapper(RatingFlowDependencies ratingFlowDependencies, RatingFlowSource ratingFlowSource) {
        this.dependencies = ratingFlowDependencies;
        this.source = ratingFlowSource;
    }

    @Override
    public final Object call(Object obj) {
        RatingRequest ratingRequest = (RatingRequest) obj;
        PoiMetadataAdapter.FoodRepository reorderRepository = this.dependencies.repository;
        Intrinsics.checkExpressionValueIsNotNull(ratingRequest, "request");
        Intrinsics.checkParameterIsNotNull(ratingRequest, "ratingRequest");
        RatingRepository ratingRepository = reorderRepository.michelinRepository;
        Intrinsics.checkParameterIsNotNull(ratingRequest, "ratingRequest");
        // Each mapped request gets its own subscriber, which keeps the request for its analytics
        // event.
        return DealsObservableFactory.create(new RatingRepository.RatingSubmitter(ratingRepository, ratingRequest)).subscribe(new RateSubmittedSubscriber(this, ratingRequest));
    }
}

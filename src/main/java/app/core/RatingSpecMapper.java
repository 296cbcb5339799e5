/*
 * Rx mapping function that turns a fetched rating spec response into a feedback state by passing
 * it straight to the store's conversion, rather than reading the stored spec response.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

import com.obvaria.food.network.response.RatingSpecResponseV2;

public final class RatingSpecMapper<T, R> implements Func1<T, R> {
    private RatingFlowDependencies dependencies;

    public RatingSpecMapper(RatingFlowDependencies ratingFlowDependencies) {
        this.dependencies = ratingFlowDependencies;
    }

    @Override
    public final Object call(Object obj) {
        RatingSpecResponseV2 ratingSpecResponseV2 = (RatingSpecResponseV2) obj;
        OrderStore orderStore = this.dependencies.store;
        // A null response throws here, before the store is used.
        Intrinsics.checkExpressionValueIsNotNull(ratingSpecResponseV2, "it");
        return orderStore.toFeedbackState(ratingSpecResponseV2);
    }
}

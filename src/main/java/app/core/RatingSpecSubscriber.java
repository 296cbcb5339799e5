/*
 * Rx action that saves each received rating spec response into the order store, so later readers
 * of the state, such as OrderLoader and RateAmountSetter, see it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import com.obvaria.food.network.response.RatingSpecResponseV2;

public final class RatingSpecSubscriber<T> implements Action1 {
    private RatingFlowDependencies dependencies;

    public RatingSpecSubscriber(RatingFlowDependencies ratingFlowDependencies) {
        this.dependencies = ratingFlowDependencies;
    }

    @Override
    public final void call(Object obj) {
        RatingSpecResponseV2 ratingSpecResponseV2 = (RatingSpecResponseV2) obj;
        OrderStore orderStore = this.dependencies.store;
        // A null response fails these checks before the state is replaced.
        Intrinsics.checkExpressionValueIsNotNull(ratingSpecResponseV2, "it");
        Intrinsics.checkParameterIsNotNull(ratingSpecResponseV2, "ratingSpecResponseV2");
        // Replaces only the spec response of the current state
        orderStore.state = OrderStore.RatingState.copy(orderStore.state, ratingSpecResponseV2, 0, null, null, null, 30);
    }
}

/*
 * Callable that converts the order store's current spec response into a feedback state through the
 * store, reading it when call runs rather than at construction.
 */
package app.core;

import java.util.concurrent.Callable;

public final class OrderLoader implements Callable {
    private RatingFlowDependencies dependencies;

    public OrderLoader(RatingFlowDependencies ratingFlowDependencies) {
        this.dependencies = ratingFlowDependencies;
    }

    @Override
    public final Object call() {
        OrderStore orderStore = this.dependencies.store;
        return orderStore.toFeedbackState(orderStore.state.specResponse);
    }
}

/*
 * Callable that returns the order store's dishes section, computed when call runs rather than when
 * the loader is built.
 */
package app.core;

import java.util.concurrent.Callable;

public final class OrderStateLoader implements Callable {
    private RatingFlowDependencies dependencies;

    public OrderStateLoader(RatingFlowDependencies ratingFlowDependencies) {
        this.dependencies = ratingFlowDependencies;
    }

    @Override
    public final Object call() {
        return this.dependencies.store.getDishesSection();
    }
}

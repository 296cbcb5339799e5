/*
 * Rx mapping function that ignores its input and returns the order store's current dishes section,
 * so any upstream value triggers a fresh read.
 */
package app.core;


import rx.functions.Func1;
public final class OrderStateMapper<T, R> implements Func1<T, R> {
    private RatingFlowDependencies dependencies;

    public OrderStateMapper(RatingFlowDependencies ratingFlowDependencies) {
        this.dependencies = ratingFlowDependencies;
    }

    @Override
    public final Object call(Object obj) {
        return this.dependencies.store.getDishesSection();
    }
}

/*
 * Callable that updates the order store's selected reasons with a RatingOptionReset built from the
 * given rating and returns the store's result.
 */
package app.core;

import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function1;

public final class RatingOptionResolver implements Callable {
    private RatingFlowDependencies dependencies;

    private int rating;

    public RatingOptionResolver(RatingFlowDependencies ratingFlowDependencies, int i) {
        this.dependencies = ratingFlowDependencies;
        this.rating = i;
    }

    @Override
    public final Object call() {
        // The update happens when call runs, not when the resolver is built.
        return this.dependencies.store.updateSelectedReasons((Function1) new RatingOptionReset(this.rating));
    }
}

/*
 * Callable that updates the order store's selected reasons with a RatingOptionUpdater built from
 * the given rating and returns the store's result.
 */
package app.core;

import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function1;

public final class RatingOptionLoader implements Callable {
    private RatingFlowDependencies dependencies;

    private int rating;

    public RatingOptionLoader(RatingFlowDependencies ratingFlowDependencies, int i) {
        this.dependencies = ratingFlowDependencies;
        this.rating = i;
    }

    @Override
    public final Object call() {
        // The update happens when call runs, not when the loader is built.
        return this.dependencies.store.updateSelectedReasons((Function1) new RatingOptionUpdater(this.rating));
    }
}

package app.core;

import kotlin.jvm.internal.Intrinsics;
/**
 * Thin wrapper that gives callables access to the shared ShuffleStateHolder.
 */
public final class ShuffleStore {
    final ShuffleStateHolder store;

    @Inject
    public ShuffleStore(ShuffleStateHolder shuffleStateHolder) {
        Intrinsics.checkParameterIsNotNull(shuffleStateHolder, "store");
        this.store = shuffleStateHolder;
    }
}

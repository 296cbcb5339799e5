/*
 * Injectable owner of a ShuffleStateHolder. MessageUpdate reads and replaces that holder's state
 * through the package-visible store field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Inject;
public final class ShuffleMessageHandler {
    final ShuffleStateHolder store;

    @Inject
    public ShuffleMessageHandler(ShuffleStateHolder shuffleStateHolder) {
        Intrinsics.checkParameterIsNotNull(shuffleStateHolder, "store");
        this.store = shuffleStateHolder;
    }
}

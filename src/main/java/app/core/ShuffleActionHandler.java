package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds two view managers and the callback that user actions are sent to; all three are required
 * non-null.
 */
public final class ShuffleActionHandler {

    final CardAdapter2 homeShuffleViewManager;

    final PaymentSummary.ContextHolder shuffleViewManager;

    final Function1<UserAction, Unit> onUserAction;

    public ShuffleActionHandler(CardAdapter2 homeShuffleViewManager, PaymentSummary.ContextHolder shuffleViewManager, Function1<? super UserAction, Unit> onUserAction) {
        Intrinsics.checkParameterIsNotNull(homeShuffleViewManager, "homeShuffleViewManager");
        Intrinsics.checkParameterIsNotNull(shuffleViewManager, "shuffleViewManager");
        Intrinsics.checkParameterIsNotNull(onUserAction, "onUserAction");
        this.homeShuffleViewManager = homeShuffleViewManager;
        this.shuffleViewManager = shuffleViewManager;
        // The cast narrows the wildcard; it is sound because the function only consumes its
        // argument.
        this.onUserAction = (Function1<UserAction, Unit>) onUserAction;
    }

}

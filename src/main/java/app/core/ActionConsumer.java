package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

// Lets a Kotlin function be used where an Rx Action1 is expected.
public final class ActionConsumer implements Action1 {
    private final Function1 handler;

    @Override
    public final void call(Object value) {
        // Any result of the function is dropped, since Action1 returns nothing.
        this.handler.invoke(value);
    }

    public ActionConsumer(Function1 handler) {
        this.handler = handler;
    }
}

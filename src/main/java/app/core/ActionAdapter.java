/*
 * Lets a Kotlin Function1 be passed where an RxJava Action1 is expected, by running the function
 * on each value given to call.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

/**
 * Adapts a Function1 to the Action1 call interface.
 */
public final class ActionAdapter implements Action1 {
    private final Function1 function;

    public ActionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object t) {
        Intrinsics.areEqual(this.function.invoke(t), "invoke(...)");
    }
}

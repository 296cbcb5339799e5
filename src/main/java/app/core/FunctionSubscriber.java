package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

/**
 * Adapts a Function1 to Action1 and drops its return value.
 */
public final class FunctionSubscriber implements Action1 {
    private final Function1 function;

    public FunctionSubscriber(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void call(Object obj) {
        function.invoke(obj);
    }
}

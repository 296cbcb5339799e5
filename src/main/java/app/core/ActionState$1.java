package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Adapts a Kotlin Function0 to Action7; its return value is discarded.
 */
public final class ActionState$1 implements Action7 {
    private Function0 function;

    public ActionState$1(Function0 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        this.function.invoke();
    }
}

/*
 * Lets a Kotlin zero-argument function serve as an Action7; each run invokes it and discards its
 * result.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class ActionStateFunctionAdapter implements Action7 {
    private Function0 function;

    public ActionStateFunctionAdapter(Function0 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        this.function.invoke();
    }
}

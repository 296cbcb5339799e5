/*
 * Lets a Kotlin Function1 be used where an Rx Action1 is expected; each call invokes the function
 * and discards its result.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

final class FunctionCallAdapter2 implements Action1 {
    private final Function1 function;
    
    public final void call(Object value) {
        this.function.invoke(value);
    }
    
    FunctionCallAdapter2(Function1 function) {
        super();
        this.function = function;
    }
}

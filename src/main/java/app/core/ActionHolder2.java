/*
 * Holds one optional callback that receives an Action3. The no-argument constructor leaves it
 * null, so callers must check before invoking it.
 */
package app.core;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;

public final class ActionHolder2 {
    public final Function1<Action3, Unit> action;

    private ActionHolder2(byte b) {
        this(null);
    }

    public ActionHolder2(Function1<? super Action3, Unit> function1) {
        this.action = (Function1<Action3, Unit>) function1;
    }

    public ActionHolder2() {
        this((byte) 0);
    }
}

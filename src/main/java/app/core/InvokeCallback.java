package app.core;

/**
 * Adapts a function to an action callback; the function's result must be non-null or the check
 * throws.
 */
final class InvokeCallback implements Action1 {
    private final Function1 action;

    InvokeCallback(final Function1 function1) {
        this.action = function1;
    }

    @Override
    public final void call(final Object t) {
        Object result = this.action.invoke(t);

        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}

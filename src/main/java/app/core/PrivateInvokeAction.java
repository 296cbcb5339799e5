package app.core;

/**
 * Applies the function and rejects a null result.
 */
final class PrivateInvokeAction implements Action1 {
    private final Function1 function;

    PrivateInvokeAction(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object p1) {
        // The result is checked only for null and then discarded.
        Checks.checkExpressionNotNull(this.function.invoke(p1), "invoke(...)");
    }
}

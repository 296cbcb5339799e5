package app.core;

/**
 * Adapts a ValueFunction to ValueAction and drops its return value.
 */
public final class FunctionSubscriber implements ValueAction {
    private final ValueFunction function;

    public FunctionSubscriber(ValueFunction function1) {
        this.function = function1;
    }

    @Override
    public final void call(Object obj) {
        function.invoke(obj);
    }
}

package app.core;

/**
 * Adapts a Function1 to Mapper2 by passing each value straight to invoke.
 */
final class MapOperator implements Mapper2 {
  private final Function1 function;

  MapOperator(Function1 function) {
    this.function = function;
  }

  @Override
  public final Object call(Object it) {
    return function.invoke(it);
  }
}

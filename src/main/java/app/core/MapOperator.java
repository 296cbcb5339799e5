package app.core;

import rx.functions.Func1;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to Func1 by passing each value straight to invoke.
 */
final class MapOperator implements Func1 {
  private final Function1 function;

  MapOperator(Function1 function) {
    this.function = function;
  }

  @Override
  public final Object call(Object it) {
    return function.invoke(it);
  }
}

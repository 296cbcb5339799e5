/*
 * Adapts a Kotlin Function0 to an RxJava Action0: call runs the function, discards its result and
 * fails if that result is null.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import rx.functions.Action0;

import kotlin.jvm.internal.Intrinsics;

final class InvokeAction2 implements Action0 {
  private final Function0 function;

  InvokeAction2(Function0 function) {
    this.function = function;
  }

  @Override
  public final void call() {
    Intrinsics.checkExpressionValueIsNotNull(function.invoke(), "invoke(...)");
  }
}

/*
 * Adapts a Kotlin one-argument function to an Rx Action1, passing each value through and
 * discarding whatever the function returns.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

public final class InvokeAction3 implements Action1 {
   private final Function1 function;

   public InvokeAction3(Function1 function) {
      this.function = function;
   }

   @Override
   public final void call(Object value) {
      this.function.invoke(value);
   }
}

/*
 * Rx function that ignores its input and maps every emission to the shared dismissed pricing
 * action instance.
 */
package app.core;

import rx.functions.Func1;

public final class DefaultStateMapper<T, R> implements Func1<T, R> {
   public static final DefaultStateMapper INSTANCE = new DefaultStateMapper<>();

   @Override
   public final Object call(Object ignored) {
      return PricingAction.Dismissed.INSTANCE;
   }

   DefaultStateMapper() {}
}

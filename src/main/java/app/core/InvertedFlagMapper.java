/*
 * Rx function that ignores its input and emits the negation of the source's enabled flag, read
 * fresh on each call.
 */
package app.core;

import rx.functions.Func1;

public final class InvertedFlagMapper<T, R> implements Func1 {
   private PaymentSummaryDetailV2 source;

   @Override
   public final Object call(Object ignored) {
      return (R)(Boolean.valueOf(this.source.enabled ^ true));
   }

   public InvertedFlagMapper(PaymentSummaryDetailV2 source) {
      this.source = source;
   }
}

/*
 * Rx function that ignores its input and emits the view's current loading flag, read at each call.
 */
package app.core;

import rx.functions.Func1;

public final class ViewFlagMapper<T, R> implements Func1 {
   private PaymentSummaryView2 view;

   @Override
   public final Object call(Object ignored) {
      return (R)(Boolean.valueOf(PaymentSummaryView2.getLoading(this.view)));
   }

   public ViewFlagMapper(PaymentSummaryView2 view) {
      this.view = view;
   }
}

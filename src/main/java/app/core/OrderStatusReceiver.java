/*
 * Broadcast receiver that runs a callback only for broadcasts about one order. It compares the
 * intent's ORDER_NUMBER string extra with the order number given at construction. It invokes the
 * callback only when the two are equal. Broadcasts without the extra, or for another order, are
 * ignored.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class OrderStatusReceiver extends BroadcastReceiver {
   private final Function0<Unit> orderStatusCallback;
   private final String orderNumber;

   @Override
   public final void onReceive(Context context, Intent intent) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(intent, "intent");
      // areEqual accepts null, so a missing extra simply fails the comparison.
      if (Intrinsics.areEqual(intent.getStringExtra("ORDER_NUMBER"), this.orderNumber)) {
         this.orderStatusCallback.invoke();
      }

   }

   public OrderStatusReceiver(Function0<Unit> orderStatusResponseFcn, String orderNumber) {
      super();
      Intrinsics.checkParameterIsNotNull(orderStatusResponseFcn, "orderStatusResponseFcn");
      Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
      this.orderStatusCallback = orderStatusResponseFcn;
      this.orderNumber = orderNumber;
   }
}

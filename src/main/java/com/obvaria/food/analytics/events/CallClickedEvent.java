/*
 * Holds the analytics payload for a clicked call as an immutable value. It carries an order
 * number, order status and click source, which Gson writes under the annotated keys with
 * BaseEvent's service type. Callers can reach only the two-argument constructor, which fixes the
 * click source to one constant, so events built through it differ only in order number and status.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CallClickedEvent extends BaseEvent {
   @SerializedName("OrderNumber")
   private final String orderNumber;
   @SerializedName("OrderStatus")
   private final String orderStatus;
   @SerializedName("CallClickSource")
   private final String callClickSource;

   public CallClickedEvent(String orderNumber, String orderStatus) {
      // orderStatus is passed on unchecked and may be null.
      this(orderNumber, orderStatus, "BookingDetails");
   }

   /**
    * This constructor is private, so callers cannot set callClickSource. It checks orderNumber and
    * callClickSource for null but not orderStatus.
    */
   private CallClickedEvent(String orderNumber, String orderStatus, String callClickSource) {
      super("Call Clicked");
      Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
      Intrinsics.checkParameterIsNotNull(callClickSource, "callClickSource");
      this.orderNumber = orderNumber;
      this.orderStatus = orderStatus;
      this.callClickSource = callClickSource;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof CallClickedEvent) {
            CallClickedEvent event = (CallClickedEvent)other;
            // All three fields must match through a null-safe comparison. Any other object,
            // including null, falls through to false.
            if(Intrinsics.areEqual(this.orderNumber, event.orderNumber) && Intrinsics.areEqual(this.orderStatus, event.orderStatus) && Intrinsics.areEqual(this.callClickSource, event.callClickSource)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int orderNumberHash = this.orderNumber != null ? this.orderNumber.hashCode() : 0;
      int orderStatusHash = this.orderStatus != null ? this.orderStatus.hashCode() : 0;
      int callClickSourceHash = this.callClickSource != null ? this.callClickSource.hashCode() : 0;
      // For example, with order number hash a, a null status and source hash s, the result is
      // a*961 + s.
      return (orderNumberHash * 31 + orderStatusHash) * 31 + callClickSourceHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("CallClickedEvent(orderNumber=");
      builder = builder.append(this.orderNumber).append(", orderStatus=");
      builder = builder.append(this.orderStatus).append(", callClickSource=");
      return builder.append(this.callClickSource).append(")").toString();
   }
}

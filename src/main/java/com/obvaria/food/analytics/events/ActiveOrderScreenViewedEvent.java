/*
 * Holds the analytics payload for viewing the active order screen as an immutable value. Gson
 * writes its four fields under the annotated keys, such as OrderNo rather than the field name,
 * plus the inherited service type. orderNumber and orderStatus must be non-null at construction,
 * while clickSource may be null. Equality, hashing and printing cover all four fields.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ActiveOrderScreenViewedEvent extends BaseEvent {
   @SerializedName("OrderNo")
   private final String orderNumber;
   @SerializedName("FoodShowOngoingOrderStatus")
   private final boolean showOngoingOrderStatus;
   @SerializedName("OrderStatus")
   private final String orderStatus;
   @SerializedName("ClickSource")
   private final String clickSource;

   public ActiveOrderScreenViewedEvent(String orderNumber, boolean showOngoingOrderStatus, String orderStatus, String clickSource) {
      super("Active Order Screen Viewed");
      Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
      Intrinsics.checkParameterIsNotNull(orderStatus, "orderStatus");
      this.orderNumber = orderNumber;
      this.showOngoingOrderStatus = showOngoingOrderStatus;
      this.orderStatus = orderStatus;
      this.clickSource = clickSource;
   }

   @Override
   public final boolean equals(Object other) {
      // Anything other than the same instance must be an ActiveOrderScreenViewedEvent whose four
      // fields all match; the boolean is compared directly and the strings null-safely.
      if(this != other) {
         if(!(other instanceof ActiveOrderScreenViewedEvent)) {
            return false;
         }

         ActiveOrderScreenViewedEvent event = (ActiveOrderScreenViewedEvent)other;
         if(!Intrinsics.areEqual(this.orderNumber, event.orderNumber) || this.showOngoingOrderStatus != event.showOngoingOrderStatus || !Intrinsics.areEqual(this.orderStatus, event.orderStatus) || !Intrinsics.areEqual(this.clickSource, event.clickSource)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int orderNumberHash = this.orderNumber != null ? this.orderNumber.hashCode() : 0;
      // The flag hashes as 1 or 0. For example, with order number hash a, flag true, status hash b
      // and a null clickSource, the result is ((a*31+1)*31+b)*31.
      int showOngoingHash = this.showOngoingOrderStatus ? 1 : 0;
      int orderStatusHash = this.orderStatus != null ? this.orderStatus.hashCode() : 0;
      int clickSourceHash = this.clickSource != null ? this.clickSource.hashCode() : 0;
      return ((orderNumberHash * 31 + showOngoingHash) * 31 + orderStatusHash) * 31 + clickSourceHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("ActiveOrderScreenViewedEvent(orderNumber=");
      // The boolean is appended as true or false.
      builder = builder.append(this.orderNumber).append(", showOngoingOrderStatus=").append(this.showOngoingOrderStatus).append(", orderStatus=");
      builder = builder.append(this.orderStatus).append(", clickSource=");
      return builder.append(this.clickSource).append(")").toString();
   }
}

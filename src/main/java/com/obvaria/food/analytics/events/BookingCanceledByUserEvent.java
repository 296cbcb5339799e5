/*
 * Holds the analytics payload for a booking cancelled by the user as an immutable value. It
 * carries merchant, basket, fee, distance, payment-split, order, driver and voucher details, which
 * Gson writes under the annotated keys plus BaseEvent's service type. source, reason, paymentType
 * and orderNumber must be non-null. The plan name, the three partial totals and voucherId may be
 * null, while the int and double fields always hold a value. equals, hashCode and toString each
 * cover all fifteen fields in declaration order, so an added field needs matching steps in all
 * three.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BookingCanceledByUserEvent extends BaseEvent {
   @SerializedName("Source")
   private final String source;
   @SerializedName("Reason")
   private final String reason;
   @SerializedName("MerchantID")
   private final int merchantId;
   @SerializedName("BasketSize")
   private final int basketSize;
   @SerializedName("EstimatedShoppingPrice")
   private final int estimatedShoppingPrice;
   @SerializedName("DeliveryFee")
   private final int deliveryFee;
   @SerializedName("Distance")
   private final double distance;
   @SerializedName("CurrentPayLaterPlanName")
   private final String currentPayLaterPlanName;
   @SerializedName("PaymentType")
   private final String paymentType;
   /**
    * The three partial totals are boxed Doubles, so each may be null, and they are compared
    * through Double.equals.
    */
   @SerializedName("TotalPartialPayLater")
   private final Double totalPartialPayLater;
   @SerializedName("TotalPartialCash")
   private final Double totalPartialCash;
   @SerializedName("TotalPartialGoPay")
   private final Double totalPartialGoPay;
   @SerializedName("OrderNumber")
   private final String orderNumber;
   @SerializedName("DriverID")
   private final int driverId;
   @SerializedName("VoucherID")
   private final String voucherId;

   /**
    * Parameters follow field order. merchantId, basketSize, estimatedShoppingPrice and deliveryFee
    * are adjacent ints, so swapping two of them at a call site still compiles.
    */
   public BookingCanceledByUserEvent(String source, String reason, int merchantId, int basketSize, int estimatedShoppingPrice, int deliveryFee, double distance, String currentPayLaterPlanName, String paymentType, Double totalPartialPayLater, Double totalPartialCash, Double totalPartialGoPay, String orderNumber, int driverId, String voucherId) {
      super("Booking Cancelled");
      // The four checks run after the super call, and a null in any required parameter makes
      // construction throw.
      Intrinsics.checkParameterIsNotNull(source, "source");
      Intrinsics.checkParameterIsNotNull(reason, "reason");
      Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
      Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
      this.source = source;
      this.reason = reason;
      this.merchantId = merchantId;
      this.basketSize = basketSize;
      this.estimatedShoppingPrice = estimatedShoppingPrice;
      this.deliveryFee = deliveryFee;
      this.distance = distance;
      this.currentPayLaterPlanName = currentPayLaterPlanName;
      this.paymentType = paymentType;
      this.totalPartialPayLater = totalPartialPayLater;
      this.totalPartialCash = totalPartialCash;
      this.totalPartialGoPay = totalPartialGoPay;
      this.orderNumber = orderNumber;
      this.driverId = driverId;
      this.voucherId = voucherId;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof BookingCanceledByUserEvent)) {
            return false;
         }

         BookingCanceledByUserEvent event = (BookingCanceledByUserEvent)other;
         // The ints are compared with !=. distance uses Double.compare, which treats NaN as equal
         // to itself and 0.0 as different from -0.0, matching the Double.equals used for the boxed
         // totals. The first mismatch returns false.
         if(!Intrinsics.areEqual(this.source, event.source) || !Intrinsics.areEqual(this.reason, event.reason)
               || this.merchantId != event.merchantId || this.basketSize != event.basketSize
               || this.estimatedShoppingPrice != event.estimatedShoppingPrice
               || this.deliveryFee != event.deliveryFee || Double.compare(this.distance, event.distance) != 0
               || !Intrinsics.areEqual(this.currentPayLaterPlanName, event.currentPayLaterPlanName)
               || !Intrinsics.areEqual(this.paymentType, event.paymentType)
               || !Intrinsics.areEqual(this.totalPartialPayLater, event.totalPartialPayLater)
               || !Intrinsics.areEqual(this.totalPartialCash, event.totalPartialCash)
               || !Intrinsics.areEqual(this.totalPartialGoPay, event.totalPartialGoPay)
               || !Intrinsics.areEqual(this.orderNumber, event.orderNumber)
               || this.driverId != event.driverId || !Intrinsics.areEqual(this.voucherId, event.voucherId)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // source's hash is pre-multiplied by 31, so adding reason's hash gives source*31 + reason,
      // the usual start of the polynomial.
      int sourceHash = (this.source != null ? this.source.hashCode() : 0) * 31;
      int reasonHash = this.reason != null ? this.reason.hashCode() : 0;
      // This folds in the four ints, each after a further *31, and ends with one trailing *31
      // ready for distance.
      int result = (((((reasonHash + sourceHash) * 31 + this.merchantId) * 31 + this.basketSize) * 31
            + this.estimatedShoppingPrice) * 31 + this.deliveryFee) * 31;
      // XOR-folding the high and low 32 bits of the raw bits gives the same value as
      // Double.hashCode. Double.compare returns 0 only for identical bits, so this hash stays
      // consistent with equals.
      long distanceBits = Double.doubleToLongBits(this.distance);
      int planNameHash = this.currentPayLaterPlanName != null ? this.currentPayLaterPlanName.hashCode() : 0;
      // This adds the distance fold and multiplies, then adds the plan name and multiplies again,
      // so each field keeps its own power of 31.
      result = (planNameHash + (result + (int)(distanceBits ^ distanceBits >>> 32)) * 31) * 31;
      result = ((this.paymentType != null ? this.paymentType.hashCode() : 0) + result) * 31;
      result = ((this.totalPartialPayLater != null ? this.totalPartialPayLater.hashCode() : 0) + result) * 31;
      result = ((this.totalPartialCash != null ? this.totalPartialCash.hashCode() : 0) + result) * 31;
      result = ((this.totalPartialGoPay != null ? this.totalPartialGoPay.hashCode() : 0) + result) * 31;
      // For example, if every field were 0 or null except driverId = 5, the running value here
      // would be 5*31 = 155, and the method would return 155 because a null voucherId adds 0.
      result = (((this.orderNumber != null ? this.orderNumber.hashCode() : 0) + result) * 31 + this.driverId) * 31;
      return result + (this.voucherId != null ? this.voucherId.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("BookingCanceledByUserEvent(source=");
      builder = builder.append(this.source).append(", reason=");
      // The ints and distance are appended directly, and distance prints in Java's default double
      // form.
      builder = builder.append(this.reason).append(", merchantId=").append(this.merchantId).append(", basketSize=").append(this.basketSize).append(", estimatedShoppingPrice=").append(this.estimatedShoppingPrice).append(", deliveryFee=").append(this.deliveryFee).append(", distance=").append(this.distance).append(", currentPayLaterPlanName=");
      builder = builder.append(this.currentPayLaterPlanName).append(", paymentType=");
      builder = builder.append(this.paymentType).append(", totalPartialPayLater=");
      builder = builder.append(this.totalPartialPayLater).append(", totalPartialCash=");
      builder = builder.append(this.totalPartialCash).append(", totalPartialGoPay=");
      builder = builder.append(this.totalPartialGoPay).append(", orderNumber=");
      builder = builder.append(this.orderNumber).append(", driverId=").append(this.driverId).append(", voucherId=");
      return builder.append(this.voucherId).append(")").toString();
   }
}

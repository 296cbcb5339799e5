/*
 * Holds the analytics payload for a pay-later activation as an immutable value. Gson writes its
 * five fields under the annotated keys, together with the service type inherited from BaseEvent.
 * The constructor passes a fixed event name to BaseEvent and rejects a null introSheet or
 * sourceDetail; the other three fields may be null. equals, hashCode and toString all cover the
 * same five fields, so two events built from equal arguments compare equal and hash alike.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ActivatedPayLaterEvent extends BaseEvent {
   @SerializedName("IntroSheet")
   private final String introSheet;
   @SerializedName("SourceDetail")
   private final String sourceDetail;
   @SerializedName("CurrentBalance")
   private final Double currentBalance;
   @SerializedName("PLActivatedTimestamp")
   private final String activatedTimestamp;
   @SerializedName("SegmentedPricing")
   private final String segmentedPricing;

   /**
    * currentBalance is a boxed Double, so it may be null, unlike a primitive field.
    */
   public ActivatedPayLaterEvent(String introSheet, String sourceDetail, Double currentBalance, String activatedTimestamp, String segmentedPricing) {
      super("Activated PayLater");
      // These checks run after the super call, so a null required argument makes construction
      // throw from the Kotlin runtime.
      Intrinsics.checkParameterIsNotNull(introSheet, "introSheet");
      Intrinsics.checkParameterIsNotNull(sourceDetail, "sourceDetail");
      this.introSheet = introSheet;
      this.sourceDetail = sourceDetail;
      this.currentBalance = currentBalance;
      this.activatedTimestamp = activatedTimestamp;
      this.segmentedPricing = segmentedPricing;
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance short-circuits to true; otherwise every field must match through a
      // null-safe comparison in which two nulls count as equal.
      if(this != other) {
         if(other instanceof ActivatedPayLaterEvent) {
            ActivatedPayLaterEvent event = (ActivatedPayLaterEvent)other;
            // currentBalance is compared through Double.equals, so NaN matches NaN and 0.0 differs
            // from -0.0.
            if(Intrinsics.areEqual(this.introSheet, event.introSheet) && Intrinsics.areEqual(this.sourceDetail, event.sourceDetail) && Intrinsics.areEqual(this.currentBalance, event.currentBalance) && Intrinsics.areEqual(this.activatedTimestamp, event.activatedTimestamp) && Intrinsics.areEqual(this.segmentedPricing, event.segmentedPricing)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int introSheetHash = this.introSheet != null ? this.introSheet.hashCode() : 0;
      int sourceDetailHash = this.sourceDetail != null ? this.sourceDetail.hashCode() : 0;
      int currentBalanceHash = this.currentBalance != null ? this.currentBalance.hashCode() : 0;
      int activatedTimestampHash = this.activatedTimestamp != null ? this.activatedTimestamp.hashCode() : 0;
      int segmentedPricingHash = this.segmentedPricing != null ? this.segmentedPricing.hashCode() : 0;
      // This is a 31-multiplier chain in field order, where a null field adds 0 and overflow
      // wraps. For example, if only introSheet were non-null with hash h, the result would be
      // h*31^4. A new field needs a step here and in equals at the same position.
      return (((introSheetHash * 31 + sourceDetailHash) * 31 + currentBalanceHash) * 31 + activatedTimestampHash) * 31 + segmentedPricingHash;
   }

   @Override
   public final String toString() {
      // A null field is printed as the text "null".
      StringBuilder builder = (new StringBuilder()).append("ActivatedPayLaterEvent(introSheet=");
      builder = builder.append(this.introSheet).append(", sourceDetail=");
      builder = builder.append(this.sourceDetail).append(", currentBalance=");
      builder = builder.append(this.currentBalance).append(", activatedTimestamp=");
      builder = builder.append(this.activatedTimestamp).append(", segmentedPricing=");
      return builder.append(this.segmentedPricing).append(")").toString();
   }
}

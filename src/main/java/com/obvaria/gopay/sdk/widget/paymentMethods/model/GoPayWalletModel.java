/*
 * Wraps one required payment option as a wallet entry among payment models, passing a fixed tag to
 * the base type. The option is its only state of its own, and equality, hashing and toString
 * depend on it alone, not on any base class state. The Creator rebuilds instances through the
 * Parcel constructor, so that constructor's read order must keep pace with writeToParcel.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.gopay.sdk.widget.network.response.PaymentOption;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayWalletModel extends PaymentModelType {
   public static final GoPayWalletModel.Creator CREATOR = new GoPayWalletModel.Creator((byte)0);
   public final PaymentOption paymentOption;

   public GoPayWalletModel(PaymentOption paymentOption) {
      super("GOPAY_WALLET");
      Intrinsics.checkNotNullParameter(paymentOption, "paymentOption");
      // Set only after the null check, so the field is never null for a built object.
      this.paymentOption = paymentOption;
   }

   private static Parcel skipType(Parcel parcel) {
      parcel.readString();
      return parcel;
   }

   public GoPayWalletModel(Parcel parcel) {
      // The base type string is skipped. The option read after it must not be null, or the
      // delegated constructor throws.
      this((PaymentOption)skipType(parcel).readParcelable(PaymentOption.class.getClassLoader()));
      Intrinsics.checkNotNullParameter(parcel, "parcel");
   }

   public final int describeContents() {
      return 0;
   }

   /**
    * Identity returns true at once. Otherwise the other object must be a GoPayWalletModel with an
    * equal option, and each failed test returns false early.
    */
   public final boolean equals(Object other) {
      boolean defaultResult = false;
      boolean result;
      if (this != other) {
         result = defaultResult;
         if (!(other instanceof GoPayWalletModel)) {
            return result;
         }

         GoPayWalletModel that = (GoPayWalletModel)other;
         result = defaultResult;
         if (!Intrinsics.areEqual(this.paymentOption, that.paymentOption)) {
            return result;
         }
      }

      result = true;
      return result;
   }

   public final int hashCode() {
      PaymentOption option = this.paymentOption;
      int optionHash;
      // The option is non-null after construction, so the hash is the option's own hash code.
      if (option != null) {
         optionHash = option.hashCode();
      } else {
         optionHash = 0;
      }

      return optionHash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GoPayWalletModel(paymentOption=");
      builder.append(this.paymentOption);
      builder.append(")");
      return builder.toString();
   }

   /**
    * The option is written after the base class fields; the Parcel constructor skips the type and
    * reads the option.
    */
   public final void writeToParcel(Parcel parcel, int i) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      super.writeToParcel(parcel, i);
      parcel.writeParcelable((Parcelable)this.paymentOption, i);
   }

   public static final class Creator implements Parcelable.Creator {
      private Creator() {
      }

      public Creator(byte unused) {
         this();
      }

      /**
       * Each call builds a new instance from the parcel's current read position.
       */
      public final Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new GoPayWalletModel(parcel);
      }

      public final Object[] newArray(int size) {
         return new GoPayWalletModel[size];
      }
   }
}

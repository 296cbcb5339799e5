/*
 * Bundles the outcome of a payment method choice: a method number, a required name, a promo flag
 * and optional details. It writes them to a Parcel as an int, a string, one byte and a nested
 * parcelable, and the Parcel constructor reads them back in that same order through the main
 * constructor. Equality and hashing cover all four fields, with the nested details compared and
 * hashed through their own equals and hashCode.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayPaymentMethodResult implements Parcelable {
   public static final Creator CREATOR = new Creator((byte)0);
   /**
    * May be null; writeParcelable stores a null marker and readParcelable returns null for it.
    */
   public final GoPayMethodDetails gopayDetails;
   public final boolean isPromoApplied;
   public final int paymentMethod;
   /**
    * Never null after construction. The constructor rejects null, so a parcel holding a null
    * string fails there with an exception.
    */
   private final String paymentMethodName;

   public GoPayPaymentMethodResult(int paymentMethod, String paymentMethodName, boolean isPromoApplied, GoPayMethodDetails gopayDetails) {
      Intrinsics.checkNotNullParameter(paymentMethodName, "paymentMethodName");
      this.paymentMethod = paymentMethod;
      this.paymentMethodName = paymentMethodName;
      this.isPromoApplied = isPromoApplied;
      this.gopayDetails = gopayDetails;
   }

   public GoPayPaymentMethodResult(Parcel parcel) {
      // Arguments are evaluated left to right, which fixes the read order to match writeToParcel;
      // any nonzero byte reads as true.
      this(parcel.readInt(), parcel.readString(), parcel.readByte() != 0, (GoPayMethodDetails)parcel.readParcelable(GoPayMethodDetails.class.getClassLoader()));
      Intrinsics.checkNotNullParameter(parcel, "parcel");
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      boolean defaultResult = false;
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = defaultResult;
         if (other instanceof GoPayPaymentMethodResult) {
            GoPayPaymentMethodResult that = (GoPayPaymentMethodResult)other;
            result = defaultResult;
            if (this.paymentMethod == that.paymentMethod) {
               result = defaultResult;
               if (Intrinsics.areEqual(this.paymentMethodName, that.paymentMethodName)) {
                  result = defaultResult;
                  if (this.isPromoApplied == that.isPromoApplied) {
                     result = defaultResult;
                     if (Intrinsics.areEqual(this.gopayDetails, that.gopayDetails)) {
                        result = true;
                     }
                  }
               }
            }
         }
      }

      return result;
   }

   public int hashCode() {
      int method = this.paymentMethod;
      String name = this.paymentMethodName;
      int detailsHash = 0;
      int nameHash;
      // The name is non-null after construction, so the zero branch does not run for built
      // objects.
      if (name != null) {
         nameHash = name.hashCode();
      } else {
         nameHash = 0;
      }

      int promoHash = this.isPromoApplied ? 1 : 0;
      GoPayMethodDetails details = this.gopayDetails;
      if (details != null) {
         detailsHash = details.hashCode();
      }

      // The promo flag adds 1 before the last multiply, so toggling it alone shifts the hash by
      // 31.
      return ((method * 31 + nameHash) * 31 + promoHash) * 31 + detailsHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GoPayPaymentMethodResult(paymentMethod=");
      builder.append(this.paymentMethod);
      builder.append(", paymentMethodName=");
      builder.append(this.paymentMethodName);
      builder.append(", isPromoApplied=");
      builder.append(this.isPromoApplied);
      builder.append(", gopayDetails=");
      builder.append(this.gopayDetails);
      builder.append(")");
      return builder.toString();
   }

   public void writeToParcel(Parcel parcel, int i) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeInt(this.paymentMethod);
      parcel.writeString(this.paymentMethodName);
      // Stored as one byte, 1 or 0, matching the readByte in the Parcel constructor.
      parcel.writeByte(this.isPromoApplied ? (byte)1 : 0);
      parcel.writeParcelable((Parcelable)this.gopayDetails, i);
   }

   public static final class Creator implements Parcelable.Creator {
      private Creator() {
      }

      public Creator(byte unused) {
         this();
      }

      public Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new GoPayPaymentMethodResult(parcel);
      }

      public Object[] newArray(int size) {
         return new GoPayPaymentMethodResult[size];
      }
   }
}

/*
 * Describes what the payment widget shows: a total as a long, an optional voucher, and two
 * optional price models, gopayAmount and cashAmount. The two-argument constructor fills only the
 * total and gopayAmount. Writing sends the long first and then three nested parcelables, each
 * possibly null, and the Parcel constructor reads them in that same order; swapping any two writes
 * would hand the wrong bytes to the wrong reader. Equality and hashing cover all four fields and
 * recurse into the nested models.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayPaymentWidgetModel implements Parcelable {
   public static final Creator CREATOR = new Creator((byte)0);
   public final GoPayWidgetPriceModel cashAmount;
   public final GoPayWidgetPriceModel gopayAmount;
   /**
    * Kept as a long, so the hash folds its high and low 32-bit halves together.
    */
   private final long totalAmount;
   public final GoPayVoucherDetailsModel voucherDetailsModel;

   public GoPayPaymentWidgetModel(long totalAmount, GoPayVoucherDetailsModel voucherDetailsModel, GoPayWidgetPriceModel gopayAmount, GoPayWidgetPriceModel cashAmount) {
      this.totalAmount = totalAmount;
      this.voucherDetailsModel = voucherDetailsModel;
      this.gopayAmount = gopayAmount;
      this.cashAmount = cashAmount;
   }

   public GoPayPaymentWidgetModel(long totalAmount, GoPayWidgetPriceModel gopayAmount) {
      // Voucher and cash are null here; they can be set only through the four-argument or Parcel
      // constructors.
      this(totalAmount, (GoPayVoucherDetailsModel)null, gopayAmount, (GoPayWidgetPriceModel)null);
   }

   public GoPayPaymentWidgetModel(Parcel parcel) {
      // Reads the long, the voucher, gopayAmount, then cashAmount. The two price reads use the
      // same type, so only their position tells them apart.
      this(parcel.readLong(), (GoPayVoucherDetailsModel)parcel.readParcelable(GoPayVoucherDetailsModel.class.getClassLoader()), (GoPayWidgetPriceModel)parcel.readParcelable(GoPayWidgetPriceModel.class.getClassLoader()), (GoPayWidgetPriceModel)parcel.readParcelable(GoPayWidgetPriceModel.class.getClassLoader()));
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
         if (other instanceof GoPayPaymentWidgetModel) {
            GoPayPaymentWidgetModel that = (GoPayPaymentWidgetModel)other;
            result = defaultResult;
            if (this.totalAmount == that.totalAmount) {
               result = defaultResult;
               if (Intrinsics.areEqual(this.voucherDetailsModel, that.voucherDetailsModel)) {
                  result = defaultResult;
                  if (Intrinsics.areEqual(this.gopayAmount, that.gopayAmount)) {
                     result = defaultResult;
                     if (Intrinsics.areEqual(this.cashAmount, that.cashAmount)) {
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
      long total = this.totalAmount;
      // XOR of the upper and lower halves, cast to int. For example, a total of 4294967296 has
      // high half 1 and low half 0, so its hash part is 1, and a total of -1 gives 0.
      int totalHash = (int)(total ^ total >>> 32);
      GoPayVoucherDetailsModel voucher = this.voucherDetailsModel;
      int cashHash = 0;
      int voucherHash;
      if (voucher != null) {
         voucherHash = voucher.hashCode();
      } else {
         voucherHash = 0;
      }

      GoPayWidgetPriceModel price = this.gopayAmount;
      int gopayHash;
      if (price != null) {
         gopayHash = price.hashCode();
      } else {
         gopayHash = 0;
      }

      price = this.cashAmount;
      if (price != null) {
         cashHash = price.hashCode();
      }

      // With a total of 5 and all three models null, the result is ((5*31+0)*31+0)*31+0 = 148955.
      return ((totalHash * 31 + voucherHash) * 31 + gopayHash) * 31 + cashHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GoPayPaymentWidgetModel(totalAmount=");
      builder.append(this.totalAmount);
      builder.append(", voucherDetailsModel=");
      builder.append(this.voucherDetailsModel);
      builder.append(", gopayAmount=");
      builder.append(this.gopayAmount);
      builder.append(", cashAmount=");
      builder.append(this.cashAmount);
      builder.append(")");
      return builder.toString();
   }

   public void writeToParcel(Parcel parcel, int i) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeLong(this.totalAmount);
      // Null models are written as a null marker and read back as null.
      parcel.writeParcelable((Parcelable)this.voucherDetailsModel, i);
      parcel.writeParcelable((Parcelable)this.gopayAmount, i);
      parcel.writeParcelable((Parcelable)this.cashAmount, i);
   }

   public static final class Creator implements Parcelable.Creator {
      private Creator() {
      }

      public Creator(byte unused) {
         this();
      }

      public Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new GoPayPaymentWidgetModel(parcel);
      }

      public Object[] newArray(int size) {
         return new GoPayPaymentWidgetModel[size];
      }
   }
}

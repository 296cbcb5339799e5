/*
 * Holds a price line for the widget: a required total text, an optional discount text, a free flag
 * and an optional nested price model of the same type under voucherPriceModel. Because the type
 * nests itself, writeToParcel, equals, hashCode and toString each recurse down the chain until a
 * null nested model ends it. The mask constructor always leaves the nested model null, so chains
 * come only from the four-field constructor or from a parcel. The parcel layout is two strings,
 * one byte and a nested parcelable, read back in that order.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayWidgetPriceModel implements Parcelable {
   public static final Creator CREATOR = new Creator((byte)0);
   public final boolean isFree;
   public final String totalAmount;
   public final String totalDiscount;
   public final GoPayWidgetPriceModel voucherPriceModel;

   public GoPayWidgetPriceModel(String totalAmount, String totalDiscount, boolean isFree, GoPayWidgetPriceModel voucherPriceModel) {
      // Only the total is checked; the discount and the nested model may be null.
      Intrinsics.checkNotNullParameter(totalAmount, "totalAmount");
      this.totalAmount = totalAmount;
      this.totalDiscount = totalDiscount;
      this.isFree = isFree;
      this.voucherPriceModel = voucherPriceModel;
   }

   // Bit 2 of defaultsMask resets totalDiscount to null, bit 4 resets isFree to false.
   public GoPayWidgetPriceModel(String totalAmount, String totalDiscount, boolean isFree, int defaultsMask) {
      // For example, mask 6 sets both bits, giving a null discount and a false isFree whatever was
      // passed; mask 2 keeps isFree, and mask 0 keeps both.
      this(totalAmount, (defaultsMask & 2) != 0 ? null : totalDiscount, (defaultsMask & 4) != 0 ? false : isFree, (GoPayWidgetPriceModel)null);
   }

   public GoPayWidgetPriceModel(Parcel parcel) {
      // A null total string in the parcel throws in the delegated constructor; a nonzero byte
      // reads as true.
      this(parcel.readString(), parcel.readString(), parcel.readByte() != 0, (GoPayWidgetPriceModel)parcel.readParcelable(GoPayWidgetPriceModel.class.getClassLoader()));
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
         if (other instanceof GoPayWidgetPriceModel) {
            GoPayWidgetPriceModel that = (GoPayWidgetPriceModel)other;
            result = defaultResult;
            if (Intrinsics.areEqual(this.totalAmount, that.totalAmount)) {
               result = defaultResult;
               if (Intrinsics.areEqual(this.totalDiscount, that.totalDiscount)) {
                  result = defaultResult;
                  if (this.isFree == that.isFree) {
                     result = defaultResult;
                     if (Intrinsics.areEqual(this.voucherPriceModel, that.voucherPriceModel)) {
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
      String text = this.totalAmount;
      int voucherHash = 0;
      int amountHash;
      if (text != null) {
         amountHash = text.hashCode();
      } else {
         amountHash = 0;
      }

      text = this.totalDiscount;
      int discountHash;
      if (text != null) {
         discountHash = text.hashCode();
      } else {
         discountHash = 0;
      }

      // The free flag adds 1 before the last multiply, so flipping it alone moves the hash by 31.
      int freeHash = this.isFree ? 1 : 0;
      GoPayWidgetPriceModel voucher = this.voucherPriceModel;
      if (voucher != null) {
         voucherHash = voucher.hashCode();
      }

      // A nested model is hashed through its own hashCode, so the cost grows with the depth of the
      // chain.
      return ((amountHash * 31 + discountHash) * 31 + freeHash) * 31 + voucherHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GoPayWidgetPriceModel(totalAmount=");
      builder.append(this.totalAmount);
      builder.append(", totalDiscount=");
      builder.append(this.totalDiscount);
      builder.append(", isFree=");
      builder.append(this.isFree);
      builder.append(", voucherPriceModel=");
      builder.append(this.voucherPriceModel);
      builder.append(")");
      return builder.toString();
   }

   public void writeToParcel(Parcel parcel, int i) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(this.totalAmount);
      parcel.writeString(this.totalDiscount);
      parcel.writeByte(this.isFree ? (byte)1 : 0);
      // Writes the nested model through the same method on that object, so a chain is written
      // depth first; null writes a null marker.
      parcel.writeParcelable((Parcelable)this.voucherPriceModel, i);
   }

   public static final class Creator implements Parcelable.Creator {
      private Creator() {
      }

      public Creator(byte unused) {
         this();
      }

      public Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new GoPayWidgetPriceModel(parcel);
      }

      public Object[] newArray(int size) {
         return new GoPayWidgetPriceModel[size];
      }
   }
}

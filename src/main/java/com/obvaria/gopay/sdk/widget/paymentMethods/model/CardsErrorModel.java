/*
 * Carries a single error flag as a payment model with a fixed tag. When written, the base class
 * fields go first and the flag follows as one byte. The Parcel constructor consumes one string and
 * then reads that byte, so both sides stay in step.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CardsErrorModel extends PaymentModelType {
   public static final Creator CREATOR = new Creator((byte)0);
   public final boolean isError;

   public CardsErrorModel(boolean isError) {
      super("CARD_LIST_ERROR");
      this.isError = isError;
   }

   private static Parcel skipType(Parcel parcel) {
      parcel.readString();
      return parcel;
   }

   public CardsErrorModel(Parcel parcel) {
      // The base type string is skipped. Any nonzero byte then reads as true, matching the 1/0
      // byte written below.
      this(skipType(parcel).readByte() != 0);
      Intrinsics.checkNotNullParameter(parcel, "parcel");
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int i) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      super.writeToParcel(parcel, i);
      // Must stay after super.writeToParcel, since the Parcel constructor consumes one string and
      // then reads this byte; moving it would make the reader take the wrong bytes.
      parcel.writeByte(this.isError ? (byte)1 : 0);
   }

   public static final class Creator implements Parcelable.Creator {
      private Creator() {
      }

      public Creator(byte unused) {
         this();
      }

      public Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new CardsErrorModel(parcel);
      }

      public Object[] newArray(int size) {
         return new CardsErrorModel[size];
      }
   }
}

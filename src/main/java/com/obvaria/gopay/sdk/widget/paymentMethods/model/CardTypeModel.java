package com.obvaria.gopay.sdk.widget.paymentMethods.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.gopay.sdk.widget.network.response.PaymentOption;

import kotlin.jvm.internal.Intrinsics;

/**
 * Payment-list entry tagged "CARD" that wraps one PaymentOption.
 */
public final class CardTypeModel extends PaymentModelType {
   public static final Creator CREATOR = new Creator((byte)0);
   public final PaymentOption paymentOption;

   public CardTypeModel(PaymentOption paymentOption) {
      super("CARD");
      Intrinsics.checkNotNullParameter(paymentOption, "paymentOption");
      this.paymentOption = paymentOption;
   }

   private static Parcel skipType(Parcel parcel) {
      parcel.readString();
      return parcel;
   }

   /**
    * The base type string is skipped, then the option is read before the null check runs. A
    * parcel holding null fails inside the delegated constructor's check on paymentOption.
    */
   public CardTypeModel(Parcel parcel) {
      this((PaymentOption)skipType(parcel).readParcelable(PaymentOption.class.getClassLoader()));
      Intrinsics.checkNotNullParameter(parcel, "parcel");
   }

   public int describeContents() {
      return 0;
   }

   /**
    * The base class fields are written first and the option after them; the Parcel constructor
    * skips the type and reads the option. Both sides must keep the same order.
    */
   public void writeToParcel(Parcel parcel, int i) {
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

      public Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new CardTypeModel(parcel);
      }

      public Object[] newArray(int size) {
         return new CardTypeModel[size];
      }
   }
}

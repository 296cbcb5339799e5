/*
 * Marks the add-new-card entry among payment models. It passes a fixed tag to the base type and
 * holds no fields of its own. Writing is left entirely to the base class, and the Creator rebuilds
 * an instance through the Parcel constructor.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AddNewCardModel extends PaymentModelType {
   public static final Creator CREATOR = new Creator((byte)0);

   public AddNewCardModel() {
      super("ADD_NEW_CARD");
   }

   /**
    * Reads nothing from the parcel; the rebuilt object gets its tag from the no-argument
    * constructor.
    */
   public AddNewCardModel(Parcel parcel) {
      this();
      Intrinsics.checkNotNullParameter(parcel, "parcel");
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int i) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      super.writeToParcel(parcel, i);
   }

   public static final class Creator implements Parcelable.Creator {
      private Creator() {
      }

      public Creator(byte unused) {
         this();
      }

      public Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new AddNewCardModel(parcel);
      }

      public Object[] newArray(int size) {
         return new AddNewCardModel[size];
      }
   }
}

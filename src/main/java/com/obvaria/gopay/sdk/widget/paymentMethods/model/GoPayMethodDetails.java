/*
 * Holds a method type number, an optional masked card number and an optional icon id, and moves
 * them through a Parcel as an int, a string, then a tagged value. Equality and the hash both use
 * all three fields, so two instances built from the same data compare equal and hash alike. The
 * Creator reads them back through the Parcel constructor, which keeps the same order as
 * writeToParcel.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayMethodDetails implements Parcelable {
   public static final Creator CREATOR = new Creator((byte)0);
   /**
    * Null means no icon; it is written with writeValue, so null survives the round trip.
    */
   private final Integer cardIcon;
   private final int gopayMethodType;
   public final String maskedCardNumber;

   public GoPayMethodDetails(int gopayMethodType, String maskedCardNumber, Integer cardIcon) {
      this.gopayMethodType = gopayMethodType;
      this.maskedCardNumber = maskedCardNumber;
      this.cardIcon = cardIcon;
   }

   public GoPayMethodDetails(Parcel parcel) {
      this(parcel.readInt(), parcel.readString(), readCardIcon(parcel));
      Intrinsics.checkNotNullParameter(parcel, "parcel");
   }

   // Any value that is not an Integer is read as no icon.
   private static final Integer readCardIcon(Parcel parcel) {
      // The class loader of the primitive int type is null, so readValue falls back to its default
      // loader; a null written by writeToParcel comes back as null here.
      Object value = parcel.readValue(Integer.TYPE.getClassLoader());
      if (!(value instanceof Integer)) {
         value = null;
      }

      return (Integer)value;
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Compares the type, then the card number, then the icon, stopping at the first mismatch;
    * areEqual treats two nulls as equal.
    */
   public boolean equals(Object other) {
      boolean defaultResult = false;
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = defaultResult;
         if (other instanceof GoPayMethodDetails) {
            GoPayMethodDetails details = (GoPayMethodDetails)other;
            result = defaultResult;
            if (this.gopayMethodType == details.gopayMethodType) {
               result = defaultResult;
               if (Intrinsics.areEqual(this.maskedCardNumber, details.maskedCardNumber)) {
                  result = defaultResult;
                  if (Intrinsics.areEqual(this.cardIcon, details.cardIcon)) {
                     result = true;
                  }
               }
            }
         }
      }

      return result;
   }

   public int hashCode() {
      int result = this.gopayMethodType;
      String cardNumber = this.maskedCardNumber;
      int iconHash = 0;
      int cardNumberHash;
      if (cardNumber != null) {
         cardNumberHash = cardNumber.hashCode();
      } else {
         cardNumberHash = 0;
      }

      Integer icon = this.cardIcon;
      if (icon != null) {
         iconHash = icon.hashCode();
      }

      // Standard 31-multiplier mix: for example, type 2 with a null number and a null icon gives
      // (2*31+0)*31+0 = 1922.
      result = (result * 31 + cardNumberHash) * 31 + iconHash;
      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GoPayMethodDetails(gopayMethodType=");
      builder.append(this.gopayMethodType);
      builder.append(", maskedCardNumber=");
      builder.append(this.maskedCardNumber);
      builder.append(", cardIcon=");
      builder.append(this.cardIcon);
      builder.append(")");
      return builder.toString();
   }

   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeInt(this.gopayMethodType);
      parcel.writeString(this.maskedCardNumber);
      // The order must match the Parcel constructor: int, string, then value.
      parcel.writeValue(this.cardIcon);
   }

   public static final class Creator implements Parcelable.Creator {
      private Creator() {
      }

      public Creator(byte unused) {
         this();
      }

      public Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new GoPayMethodDetails(parcel);
      }

      public Object[] newArray(int size) {
         return new GoPayMethodDetails[size];
      }
   }
}

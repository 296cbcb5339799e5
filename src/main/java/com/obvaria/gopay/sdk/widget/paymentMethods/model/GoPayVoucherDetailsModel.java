/*
 * Holds voucher display data: a type number, a required title, a required amount text and an
 * optional description. Outside code builds it either through the two-string constructor, which
 * fixes type 1 and no description, or through a Parcel, which carries all four fields as an int
 * and three strings. The private constructor is the one place where title and amount are checked,
 * so both paths reject null there. Equality and hashing use all four fields.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayVoucherDetailsModel implements Parcelable {
   public static final Creator CREATOR = new Creator((byte)0);
   public final String amount;
   private final String description;
   private final int type;
   public final String title;

   /**
    * Throws if the title or amount is null; the type and description are taken as given.
    */
   private GoPayVoucherDetailsModel(int type, String title, String amount, String description) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(amount, "amount");
      this.type = type;
      this.title = title;
      this.amount = amount;
      this.description = description;
   }

   /** The voucher's description line; null when none was given. */
   public final String getDescription() {
      return this.description;
   }

   public GoPayVoucherDetailsModel(String title, String amount) {
      // Type 1 is the only type this constructor sets; any other type arrives only through the
      // Parcel constructor.
      this(1, title, amount, (String)null);
   }

   public GoPayVoucherDetailsModel(Parcel parcel) {
      // The three string reads fill the title, amount and description in order. A null title or
      // amount in the parcel throws in the delegated constructor.
      this(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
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
         if (other instanceof GoPayVoucherDetailsModel) {
            GoPayVoucherDetailsModel that = (GoPayVoucherDetailsModel)other;
            result = defaultResult;
            if (this.type == that.type) {
               result = defaultResult;
               if (Intrinsics.areEqual(this.title, that.title)) {
                  result = defaultResult;
                  if (Intrinsics.areEqual(this.amount, that.amount)) {
                     result = defaultResult;
                     if (Intrinsics.areEqual(this.description, that.description)) {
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
      int typeValue = this.type;
      String text = this.title;
      int descriptionHash = 0;
      int titleHash;
      // The title and amount are non-null after construction, so only the description can take the
      // zero branch.
      if (text != null) {
         titleHash = text.hashCode();
      } else {
         titleHash = 0;
      }

      text = this.amount;
      int amountHash;
      if (text != null) {
         amountHash = text.hashCode();
      } else {
         amountHash = 0;
      }

      text = this.description;
      if (text != null) {
         descriptionHash = text.hashCode();
      }

      // For example, type 1 with hashes t for the title, a for the amount and no description gives
      // ((31+t)*31+a)*31.
      return ((typeValue * 31 + titleHash) * 31 + amountHash) * 31 + descriptionHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GoPayVoucherDetailsModel(type=");
      builder.append(this.type);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", amount=");
      builder.append(this.amount);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(")");
      return builder.toString();
   }

   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // The write order must match the Parcel constructor's read order: int, title, amount,
      // description.
      parcel.writeInt(this.type);
      parcel.writeString(this.title);
      parcel.writeString(this.amount);
      parcel.writeString(this.description);
   }

   public static final class Creator implements Parcelable.Creator {
      private Creator() {
      }

      public Creator(byte unused) {
         this();
      }

      public Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         return new GoPayVoucherDetailsModel(parcel);
      }

      public Object[] newArray(int size) {
         return new GoPayVoucherDetailsModel[size];
      }
   }
}

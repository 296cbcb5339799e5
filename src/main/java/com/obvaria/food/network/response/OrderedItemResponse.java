/*
 * Carries one ordered line item decoded from JSON and passed between Android components as a
 * Parcelable. The full constructor takes all twelve fields, the mask constructor fills chosen ones
 * with defaults, and the no-argument constructor sets every mask bit. writeToParcel and the nested
 * creator must keep the same field order, since a Parcel is read back in the order it was written.
 * equals, hashCode and toString cover all twelve fields.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class OrderedItemResponse implements Parcelable {
   @SerializedName("quantity")
   private final int quantity;
   @SerializedName("notes")
   private final String notes;
   @SerializedName("routeId")
   private final String routeId;
   @SerializedName("itemName")
   private final String itemName;
   @SerializedName("itemDescription")
   private final String itemDescription;
   @SerializedName("imageUrl")
   private final String imageUrl;
   @SerializedName("itemId")
   private final int itemId;
   @SerializedName("id")
   private final int id;
   @SerializedName("price")
   private final int price;
   @SerializedName("category")
   private final String category;
   @SerializedName("promoId")
   private final String promoId;
   @SerializedName("uuid")
   private final String uuid;
   /**
    * Android looks up this static CREATOR by name to rebuild instances from a Parcel; it delegates
    * to the nested creator class.
    */
   public static final Creator CREATOR = (Creator)(new OrderedItemResponse.OrderedItemResponseCreator());

   /**
    * Only uuid is null-checked and throws when null; every other reference field may be null.
    */
   public OrderedItemResponse(int quantity, String notes, String routeId, String itemName, String itemDescription, String imageUrl, int itemId, int id, int price, String category, String promoId, String uuid) {
      Intrinsics.checkParameterIsNotNull(uuid, "uuid");
      this.quantity = quantity;
      this.notes = notes;
      this.routeId = routeId;
      this.itemName = itemName;
      this.itemDescription = itemDescription;
      this.imageUrl = imageUrl;
      this.itemId = itemId;
      this.id = id;
      this.price = price;
      this.category = category;
      this.promoId = promoId;
      this.uuid = uuid;
   }

   // Each set bit in defaultsMask replaces the matching argument with its default value.
   public OrderedItemResponse(int quantity, String notes, String itemName, int itemId, int price, String promoId, String uuid, int defaultsMask) {
      // Bits map to arguments as 1 quantity, 2 notes, 8 itemName, 64 itemId, 256 price, 1024
      // promoId and 2048 uuid (set to "0"); routeId, itemDescription, imageUrl, id and category
      // get null or 0 whatever the mask. For example mask 2049 zeroes quantity and replaces uuid
      // with "0", while a clear 2048 bit with a null uuid fails the null check.
      this((defaultsMask & 1) != 0 ? 0 : quantity, (defaultsMask & 2) != 0 ? null : notes, (String)null, (defaultsMask & 8) != 0 ? null : itemName, (String)null, (String)null, (defaultsMask & 64) != 0 ? 0 : itemId, 0, (defaultsMask & 256) != 0 ? 0 : price, (String)null, (defaultsMask & 1024) != 0 ? null : promoId, (defaultsMask & 2048) != 0 ? "0" : uuid);
   }

   public OrderedItemResponse() {
      // 4095 sets all twelve low bits, giving quantity, itemId and price 0, null texts and uuid
      // "0", which passes the uuid check.
      this(0, null, null, 0, 0, null, null, 4095);
   }

   @Override
   public final boolean equals(Object param) {
      if (this != param) {
         if (!(param instanceof OrderedItemResponse)) {
            return false;
         }

         OrderedItemResponse response = (OrderedItemResponse)param;
         if (this.quantity != response.quantity || !Intrinsics.areEqual(this.notes, response.notes) || !Intrinsics.areEqual(this.routeId, response.routeId) || !Intrinsics.areEqual(this.itemName, response.itemName) || !Intrinsics.areEqual(this.itemDescription, response.itemDescription) || !Intrinsics.areEqual(this.imageUrl, response.imageUrl) || this.itemId != response.itemId || this.id != response.id || this.price != response.price || !Intrinsics.areEqual(this.category, response.category) || !Intrinsics.areEqual(this.promoId, response.promoId) || !Intrinsics.areEqual(this.uuid, response.uuid)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int result = this.quantity * 31;
      String text = this.notes;
      int uuidHash = 0;
      int fieldHash;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.routeId;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.itemName;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.itemDescription;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.imageUrl;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      // The three int fields enter the fold as their own values, each followed by a multiply by
      // 31, before category continues the chain.
      result = ((((result + fieldHash) * 31 + this.itemId) * 31 + this.id) * 31 + this.price) * 31;
      text = this.category;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.promoId;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      text = this.uuid;
      if (text != null) {
         uuidHash = text.hashCode();
      }

      return result + uuidHash;
   }

   @Override
   public final String toString() {
      return "OrderedItemResponse(quantity=" + this.quantity + ", notes=" + this.notes + ", routeId=" + this.routeId + ", itemName=" + this.itemName + ", itemDescription=" + this.itemDescription + ", imageUrl=" + this.imageUrl + ", itemId=" + this.itemId + ", id=" + this.id + ", price=" + this.price + ", category=" + this.category + ", promoId=" + this.promoId + ", uuid=" + this.uuid + ")";
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * Writes an int, five strings, three ints, then three strings; any change here needs the same
    * change in createFromParcel, or values land in the wrong fields.
    */
   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      parcel.writeInt(quantity);
      parcel.writeString(notes);
      parcel.writeString(routeId);
      parcel.writeString(itemName);
      parcel.writeString(itemDescription);
      parcel.writeString(imageUrl);
      parcel.writeInt(itemId);
      parcel.writeInt(id);
      parcel.writeInt(price);
      parcel.writeString(category);
      parcel.writeString(promoId);
      parcel.writeString(uuid);
   }

   public static final class OrderedItemResponseCreator implements Creator {
      @Override
      public OrderedItemResponse createFromParcel(Parcel in) {
         Intrinsics.checkParameterIsNotNull(in, "in");
         // Reads in exactly the write order and passes the values straight to the twelve-argument
         // constructor, whose parameter order matches; a null uuid read here would make that
         // constructor throw.
         return new OrderedItemResponse(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString());
      }

      @Override
      public OrderedItemResponse[] newArray(int size) {
         // Returns an array of nulls of the requested size, as Parcelable.Creator expects for
         // typed arrays.
         return new OrderedItemResponse[size];
      }
   }
}

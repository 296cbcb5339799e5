/*
 * A FullfillmentMessage subtype for a carousel: it fixes the carousel type string in the base
 * class and holds its own content under the JSON key "data".
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class CarouselFullfillmentMessage extends FullfillmentMessage {
   @SerializedName("data")
   public final CarouselFullfillmentMessageData data;

   /**
    * Passes the byte marker so the base's public constructor runs; version comes out as 1 and the
    * base responseData as null.
    */
   public CarouselFullfillmentMessage(CarouselFullfillmentMessageData data) {
      super("gojek.chatassistant.message.carousel", (byte) 0);
      this.data = data;
   }

   /**
    * Only data takes part in equality and hashing; the instanceof check already keeps a carousel
    * from ever equalling a basic card message.
    */
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof CarouselFullfillmentMessage)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.data, ((CarouselFullfillmentMessage)other).data)) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      CarouselFullfillmentMessageData data = this.data;
      int hash;
      if(data != null) {
         hash = data.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   public final String toString() {
      return "CarouselFullfillmentMessage(data=" + this.data + ")";
   }
}

/*
 * A FullfillmentMessage subtype for a basic card: it passes a fixed basic card type string up to
 * the base class and carries its own card content under the JSON key "data".
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class BasicCardFullfillmentMessage extends FullfillmentMessage {
   @SerializedName("data")
   public final BasicCardFullfillmentMessageData data;

   /**
    * The byte argument selects the base class's public constructor, which sets type and fixes
    * version at 1.
    */
   public BasicCardFullfillmentMessage(BasicCardFullfillmentMessageData data) {
      super("gojek.chatassistant.message.basic_card", (byte) 0);
      this.data = data;
   }

   /**
    * Equality and hash look only at data; the type and version held by FullfillmentMessage are not
    * compared.
    */
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof BasicCardFullfillmentMessage)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.data, ((BasicCardFullfillmentMessage)other).data)) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      BasicCardFullfillmentMessageData data = this.data;
      int hash;
      if(data != null) {
         hash = data.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   public final String toString() {
      return "BasicCardFullfillmentMessage(data=" + this.data + ")";
   }
}

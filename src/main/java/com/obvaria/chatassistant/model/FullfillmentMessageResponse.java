/*
 * Top-level JSON reply to a fulfillment call: a success flag and a FullfillmentMessageResponseData
 * body, both set by Gson, with value equality over the two.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class FullfillmentMessageResponse {
   @SerializedName("data")
   public FullfillmentMessageResponseData data;
   @SerializedName("success")
   private boolean success;

   /**
    * Compares data null-safely and success with ==; a reply without a success key leaves it false.
    */
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof FullfillmentMessageResponse)) {
            return false;
         }

         FullfillmentMessageResponse response = (FullfillmentMessageResponse)other;
         if(!Intrinsics.areEqual(this.data, response.data) || this.success != response.success) {
            return false;
         }
      }

      return true;
   }

   /**
    * Returns 31*data + (success ? 1 : 0), nulls as 0, using 1 and 0 rather than Boolean's own hash
    * values; a null body with success true hashes to 1.
    */
   public final int hashCode() {
      FullfillmentMessageResponseData data = this.data;
      int hash;
      if(data != null) {
         hash = data.hashCode();
      } else {
         hash = 0;
      }

      hash *= 31;
      int successHash;
      if(this.success) {
         successHash = 1;
      } else {
         successHash = 0;
      }

      return hash + successHash;
   }

   public final String toString() {
      return "FullfillmentMessageResponse(data=" + this.data + ", success=" + this.success + ")";
   }
}

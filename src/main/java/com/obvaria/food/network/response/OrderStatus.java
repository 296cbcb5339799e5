/*
 * Pairs a numeric status from the JSON key enum with a content string; the no-argument constructor
 * chains to one that starts with 0 and an empty string.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class OrderStatus {
   @SerializedName("enum")
   final int enumValue;
   @SerializedName("content")
   final String content;

   /**
    * enumValue takes no argument and always starts at 0; only binding can change it.
    */
   private OrderStatus(String content) {
      Intrinsics.checkParameterIsNotNull(content, "content");
      this.enumValue = 0;
      this.content = content;
   }

   public OrderStatus(byte marker) {
      this("");
   }

   public OrderStatus() {
      this((byte) 0);
   }

   @Override
   public final boolean equals(Object param) {
      if (this != param) {
         if (!(param instanceof OrderStatus)) {
            return false;
         }

         OrderStatus status = (OrderStatus)param;
         if (this.enumValue != status.enumValue || !Intrinsics.areEqual(this.content, status.content)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // For example enumValue 2 and content "a" (hash 97) give 2*31+97 = 159; a null content adds
      // 0.
      int result = this.enumValue * 31;
      String value = this.content;
      int contentHash;
      if (value != null) {
         contentHash = value.hashCode();
      } else {
         contentHash = 0;
      }

      return result + contentHash;
   }

   @Override
   public final String toString() {
      return "OrderStatus(enum=" + this.enumValue + ", content=" + this.content + ")";
   }
}

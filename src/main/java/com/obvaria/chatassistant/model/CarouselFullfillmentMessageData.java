/*
 * Holds a carousel's title, description and list of ListItem entries, fixed at construction and
 * mapped to the JSON keys title, description and items. Equality and hash cover all three, with
 * the list compared through List.equals.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class CarouselFullfillmentMessageData {
   @SerializedName("title")
   public final String title;
   @SerializedName("description")
   public final String description;
   @SerializedName("items")
   public final List<ListItem> items;

   /**
    * Keeps the items list reference as passed, so later changes to that list show through here and
    * alter hashCode.
    */
   public CarouselFullfillmentMessageData(String title, String description, List<ListItem> items) {
      this.title = title;
      this.description = description;
      this.items = items;
   }

   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof CarouselFullfillmentMessageData)) {
            return false;
         }

         CarouselFullfillmentMessageData data = (CarouselFullfillmentMessageData)other;
         if(!Intrinsics.areEqual(this.title, data.title) || !Intrinsics.areEqual(this.description, data.description) || !Intrinsics.areEqual(this.items, data.items)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Reuses hash for both strings: it holds the title hash until result takes it, then the
    * description hash. The formula is (31*title + description)*31 + items, nulls as 0; description
    * "a" alone gives 97*31 = 3007.
    */
   public final int hashCode() {
      String value = this.title;
      int itemsHash = 0;
      int hash;
      if(value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      int result = hash * 31;
      value = this.description;
      if(value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      List<ListItem> items = this.items;
      if(items != null) {
         itemsHash = items.hashCode();
      }

      return (result + hash) * 31 + itemsHash;
   }

   public final String toString() {
      return "CarouselFullfillmentMessageData(title=" + this.title + ", description=" + this.description + ", items=" + this.items + ")";
   }
}

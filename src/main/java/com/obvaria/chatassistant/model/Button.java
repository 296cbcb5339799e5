/*
 * Pairs a link with a title for a card button, read by Gson from the keys link and title. The
 * constructor is private, so code outside this class can create one only through copy or by
 * reflection.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class Button {
   @SerializedName("link")
   public final String link;
   @SerializedName("title")
   public final String title;

   private Button(String link, String title) {
      this.link = link;
      this.title = title;
   }

   /**
    * Makes a new Button with the same link and title; the strings are shared, not duplicated, and
    * a null argument throws NullPointerException on the first field read.
    */
   public static Button copy(Button button) {
      String link = button.link;
      String title = button.title;
      return new Button(link, title);
   }

   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof Button)) {
            return false;
         }

         Button button = (Button)other;
         if(!Intrinsics.areEqual(this.link, button.link) || !Intrinsics.areEqual(this.title, button.title)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Returns 31*link + title with nulls as 0; link "a" with title "b" gives 97*31 + 98 = 3105.
    */
   public final int hashCode() {
      String value = this.link;
      int linkHash;
      if(value != null) {
         linkHash = value.hashCode();
      } else {
         linkHash = 0;
      }

      linkHash *= 31;
      value = this.title;
      int titleHash;
      if(value != null) {
         titleHash = value.hashCode();
      } else {
         titleHash = 0;
      }

      return linkHash + titleHash;
   }

   public final String toString() {
      return "Button(link=" + this.link + ", title=" + this.title + ")";
   }
}

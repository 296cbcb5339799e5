/*
 * Holds the content of a basic card: title, subtitle, formatted text, a deeplink, an Image, a list
 * of Button entries and a Session. Every field is set once by the constructor; the six annotated
 * ones map to the named JSON keys, while session has no annotation, so Gson uses the field name
 * itself. equals, hashCode and toString cover all seven fields, session included.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class BasicCardFullfillmentMessageData {
   @SerializedName("title")
   public final String title;
   @SerializedName("sub_title")
   public final String subTitle;
   @SerializedName("formatted_text")
   public final String formattedText;
   @SerializedName("deeplink")
   public final String deeplink;
   @SerializedName("image")
   public final Image image;
   @SerializedName("button")
   public final List<Button> button;
   /**
    * Not final, unlike the others, yet nothing in this class reassigns it after construction.
    */
   private Session session;

   /**
    * Stores each argument as given; nulls are accepted and the button list is kept by reference
    * rather than copied, so later changes to that list show through here.
    */
   public BasicCardFullfillmentMessageData(String title, String subTitle, String formattedText, String deeplink, Image image, List<Button> button, Session session) {
      this.title = title;
      this.subTitle = subTitle;
      this.formattedText = formattedText;
      this.deeplink = deeplink;
      this.image = image;
      this.button = button;
      this.session = session;
   }

   /**
    * Compares the seven fields in declaration order with null-safe areEqual; the button lists
    * compare element by element through List.equals, which relies on Button.equals.
    */
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof BasicCardFullfillmentMessageData)) {
            return false;
         }

         BasicCardFullfillmentMessageData data = (BasicCardFullfillmentMessageData)other;
         if(!Intrinsics.areEqual(this.title, data.title) || !Intrinsics.areEqual(this.subTitle, data.subTitle) || !Intrinsics.areEqual(this.formattedText, data.formattedText) || !Intrinsics.areEqual(this.deeplink, data.deeplink) || !Intrinsics.areEqual(this.image, data.image) || !Intrinsics.areEqual(this.button, data.button) || !Intrinsics.areEqual(this.session, data.session)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Builds a 31-multiplier hash over the seven fields, adding 0 for nulls; each multiply shifts
    * earlier fields up one place before the next is added. Products past int range wrap: with only
    * title "a" set, 97 * 31^6 = 86087857057 wraps to 188511137.
    */
   public final int hashCode() {
      int result = 0;
      String title = this.title;
      if(title != null) {
         result = title.hashCode();
      }

      result *= 31;
      String subTitle = this.subTitle;
      if(subTitle != null) {
         result += subTitle.hashCode();
      }

      result *= 31;
      String formattedText = this.formattedText;
      if(formattedText != null) {
         result += formattedText.hashCode();
      }

      result *= 31;
      String deeplink = this.deeplink;
      if(deeplink != null) {
         result += deeplink.hashCode();
      }

      result *= 31;
      Image image = this.image;
      if(image != null) {
         result += image.hashCode();
      }

      result *= 31;
      List<Button> button = this.button;
      if(button != null) {
         result += button.hashCode();
      }

      result *= 31;
      Session session = this.session;
      if(session != null) {
         result += session.hashCode();
      }

      return result;
   }

   public final String toString() {
      return "BasicCardFullfillmentMessageData(title=" + this.title + ", subTitle=" + this.subTitle + ", formattedText=" + this.formattedText + ", deeplink=" + this.deeplink + ", image=" + this.image + ", button=" + this.button + ", session=" + this.session + ")";
   }
}

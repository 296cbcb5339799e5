/*
 * Collects every field a fulfillment message can carry, from plain text and suggestion chips to
 * card and list content and a text-to-speech flag, as mutable public fields filled by Gson.
 * FullfillmentMessage exposes one of these as responseData. equals, hashCode and toString all
 * include an extra session position that is null in each of them, so it never changes equality and
 * adds only a final factor of 31 to the hash.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class Data {
   /**
    * Named button in Java but read from the JSON key "buttons".
    */
   @SerializedName("buttons")
   public List<Button> button;
   @SerializedName("deeplink")
   public String deeplink;
   @SerializedName("description")
   public String description;
   @SerializedName("formatted_text")
   public String formattedText;
   @SerializedName("image")
   public Image image;
   /**
    * Named listItems in Java but read from the JSON key "items".
    */
   @SerializedName("items")
   public List<ListItem> listItems;
   @SerializedName("sub_title")
   public String subTitle;
   @SerializedName("suggestions")
   public List<String> suggestions;
   @SerializedName("text")
   public String text;
   /**
    * Boxed so that an absent key stays null rather than false; in the hash, null adds 0 while
    * false adds 1237 and true adds 1231.
    */
   @SerializedName("text_to_speech_enabled")
   public Boolean textToSpeechEnabled;
   @SerializedName("title")
   public String title;

   /**
    * Compares fields in the order text, suggestions, title, description, listItems, subTitle,
    * formattedText, image, button, deeplink, textToSpeechEnabled rather than declaration order;
    * the order decides only which mismatch stops the check first.
    */
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof Data)) {
            return false;
         }

         Data data = (Data)other;
         // the session is not stored here, so it always compares as null
         if(!Intrinsics.areEqual(this.text, data.text) || !Intrinsics.areEqual(this.suggestions, data.suggestions) || !Intrinsics.areEqual(this.title, data.title) || !Intrinsics.areEqual(this.description, data.description) || !Intrinsics.areEqual(this.listItems, data.listItems) || !Intrinsics.areEqual(this.subTitle, data.subTitle) || !Intrinsics.areEqual(this.formattedText, data.formattedText) || !Intrinsics.areEqual(this.image, data.image) || !Intrinsics.areEqual(this.button, data.button) || !Intrinsics.areEqual(this.deeplink, data.deeplink) || !Intrinsics.areEqual(this.textToSpeechEnabled, data.textToSpeechEnabled) || !Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Follows the same field order as equals, multiplying by 31 before each field and adding 0 for
    * null. The closing multiply stands for the null session position, so a Data with only
    * textToSpeechEnabled = true hashes to 1231*31 = 38161.
    */
   public final int hashCode() {
      int result = 0;
      String text = this.text;
      if(text != null) {
         result = text.hashCode();
      }

      result *= 31;
      List<String> suggestions = this.suggestions;
      if(suggestions != null) {
         result += suggestions.hashCode();
      }

      result *= 31;
      String title = this.title;
      if(title != null) {
         result += title.hashCode();
      }

      result *= 31;
      String description = this.description;
      if(description != null) {
         result += description.hashCode();
      }

      result *= 31;
      List<ListItem> listItems = this.listItems;
      if(listItems != null) {
         result += listItems.hashCode();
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
      String deeplink = this.deeplink;
      if(deeplink != null) {
         result += deeplink.hashCode();
      }

      result *= 31;
      Boolean textToSpeechEnabled = this.textToSpeechEnabled;
      if(textToSpeechEnabled != null) {
         result += textToSpeechEnabled.hashCode();
      }

      return result * 31;
   }

   /**
    * Ends with session=null to match the session position that equals and hashCode also include.
    */
   public final String toString() {
      return "Data(text=" + this.text + ", suggestions=" + this.suggestions + ", title=" + this.title + ", description=" + this.description + ", listItems=" + this.listItems + ", subTitle=" + this.subTitle + ", formattedText=" + this.formattedText + ", image=" + this.image + ", button=" + this.button + ", deeplink=" + this.deeplink + ", textToSpeechEnabled=" + this.textToSpeechEnabled + ", session=" + (Object) null + ")";
   }
}

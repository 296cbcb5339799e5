/*
 * Holds an opening status made of three strings bound by Gson; the no-argument constructor chains
 * through the byte one to seed all three as empty strings, and equals, hashCode and toString each
 * cover code, text and note.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class OpenStatus {
   @SerializedName("text")
   public final String text;
   @SerializedName("code")
   public final String code;
   @SerializedName("note")
   public final String note;

   private OpenStatus(String code, String text, String note) {
      Intrinsics.checkParameterIsNotNull(code, "code");
      Intrinsics.checkParameterIsNotNull(text, "text");
      Intrinsics.checkParameterIsNotNull(note, "note");
      this.code = code;
      this.text = text;
      this.note = note;
   }

   /**
    * Ignores its byte argument and passes empty strings for every field, so the private
    * constructor's null checks always pass.
    */
   public OpenStatus(byte marker) {
      this("", "", "");
   }

   public OpenStatus() {
      this((byte) 0);
   }

   @Override
   public final boolean equals(Object param) {
      if (this != param) {
         if (!(param instanceof OpenStatus)) {
            return false;
         }

         OpenStatus status = (OpenStatus)param;
         if (!Intrinsics.areEqual(this.code, status.code) || !Intrinsics.areEqual(this.text, status.text) || !Intrinsics.areEqual(this.note, status.note)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Folds code, text and note with multiplier 31, nulls as 0; e.g. code "a" (97), text "b"
      // (98) and note "c" (99) give (97*31+98)*31+99 = 96354.
      String value = this.code;
      int noteHash = 0;
      int result;
      if (value != null) {
         result = value.hashCode();
      } else {
         result = 0;
      }

      result *= 31;
      value = this.text;
      int textHash;
      if (value != null) {
         textHash = value.hashCode();
      } else {
         textHash = 0;
      }

      value = this.note;
      if (value != null) {
         noteHash = value.hashCode();
      }

      return (result + textHash) * 31 + noteHash;
   }

   @Override
   public final String toString() {
      return "OpenStatus(code=" + this.code + ", text=" + this.text + ", note=" + this.note + ")";
   }
}

/*
 * Carries the sender's country code, id and phone number as read by Gson, compared and hashed as a
 * value. The fields have no initializer and no constructor sets them, so they stay null until Gson
 * fills them.
 */
package com.obvaria.chat;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class SenderMetadata {
  @SerializedName("country_code")
  private String countryCode;

  @SerializedName("id")
  private String id;

  @SerializedName("phone")
  private String phone;

  /**
   * Compares phone first, then countryCode, then id, each null-safe; the declaration order plays
   * no part.
   */
  public final boolean equals(Object other) {
     if(this != other) {
        if(!(other instanceof SenderMetadata)) {
           return false;
        }

        SenderMetadata metadata = (SenderMetadata)other;
        if(!Intrinsics.areEqual(this.phone, metadata.phone) || !Intrinsics.areEqual(this.countryCode, metadata.countryCode) || !Intrinsics.areEqual(this.id, metadata.id)) {
           return false;
        }
     }

     return true;
  }

  /**
   * Hashes in the same phone, countryCode, id order that equals uses: (31*phone + countryCode)*31
   * + id, nulls as 0. For phone "a" alone this is 97*961 = 93217.
   */
  public final int hashCode() {
     String value = this.phone;
     int idHash = 0;
     int result;
     if(value != null) {
        result = value.hashCode();
     } else {
        result = 0;
     }

     result *= 31;
     value = this.countryCode;
     int countryHash;
     if(value != null) {
        countryHash = value.hashCode();
     } else {
        countryHash = 0;
     }

     value = this.id;
     if(value != null) {
        idHash = value.hashCode();
     }

     return (result + countryHash) * 31 + idHash;
  }

  public final String toString() {
     return "SenderMetadata(phone=" + this.phone + ", countryCode=" + this.countryCode + ", id=" + this.id + ")";
  }
}

/*
 * Carries the sender's phone, country code and id as Gson-mapped strings, equal and hashed by all
 * three.
 */
package com.obvaria.conversationsui.notification;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class SenderMetadata {
  /**
   * These fields have no initializer, so they hold null until Gson or a caller sets them.
   */
  @SerializedName("phone") public String phone;

  @SerializedName("country_code") public String countryCode;

  @SerializedName("id") public String id;

  @Override public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof SenderMetadata) {
        SenderMetadata senderMetadata = (SenderMetadata) other;
        return Intrinsics.areEqual(phone, senderMetadata.phone) && Intrinsics.areEqual(countryCode,
            senderMetadata.countryCode) && Intrinsics.areEqual(id, senderMetadata.id);
      }
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    // Computes (phone*31 + countryCode)*31 + id with null as 0; for example, phone null,
    // countryCode "1" (hash 49) and id null give 49*31 = 1519.
    String phone = this.phone;
    int hashCode = (phone != null ? phone.hashCode() : 0) * 31;
    String countryCode = this.countryCode;
    int hashCode2 =
        ((countryCode != null ? countryCode.hashCode() : 0) + hashCode)
            * 31;
    String id = this.id;
    return hashCode2 + (id != null ? id.hashCode() : 0);
  }

  @Override public final String toString() {
    return "SenderMetadata(phone=" + phone + ", countryCode=" + countryCode + ", id=" + id
        + ")";
  }
}

/*
 * Describes the sender of a conversations notification as Gson fills it from JSON: a profile URL,
 * a name, an id and a nested SenderMetadata. Equality and hashing run over all four fields.
 */
package com.obvaria.conversationsui.notification;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class Sender {
  /**
   * Private with no accessor in this class, as is senderId; Gson sets both by reflection, and they
   * still decide equals and hashCode.
   */
  @SerializedName("profile_url") private String senderProfileUrl = null;

  @SerializedName("name") public String senderName = null;

  @SerializedName("id") private String senderId = null;

  @SerializedName("metadata") public final SenderMetadata metadata = null;

  @Override public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Sender) {
        Sender sender = (Sender) other;
        return Intrinsics.areEqual(senderProfileUrl, sender.senderProfileUrl) && Intrinsics.areEqual(
            senderName, sender.senderName) && Intrinsics.areEqual(senderId,
            sender.senderId)
            && Intrinsics.areEqual(metadata, sender.metadata);
      }
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    // Uses the same fold as the other payload classes, ((url*31 + name)*31 + id)*31 + metadata
    // hash, with each null counting as 0.
    String senderProfileUrl = this.senderProfileUrl;
    int hashCode =
        (senderProfileUrl != null ? senderProfileUrl.hashCode() : 0) * 31;
    String senderName = this.senderName;
    int hashCode2 =
        ((senderName != null ? senderName.hashCode() : 0) + hashCode)
            * 31;
    String senderId = this.senderId;
    int hashCode3 =
        ((senderId != null ? senderId.hashCode() : 0) + hashCode2)
            * 31;
    SenderMetadata metadata = this.metadata;
    return hashCode3 + (metadata != null ? metadata.hashCode() : 0);
  }

  @Override public final String toString() {
    return "Sender(senderProfileUrl=" + senderProfileUrl + ", senderName=" + senderName
        + ", senderId=" + senderId + ", metadata=" + metadata + ")";
  }
}

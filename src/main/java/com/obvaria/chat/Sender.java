/*
 * Describes who sent a chat message, as read by Gson from profile_url, name, id and a nested
 * metadata object. Equality and hash cover all four fields, so two senders match only when their
 * SenderMetadata values also match by SenderMetadata.equals.
 */
package com.obvaria.chat;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class Sender {
  @SerializedName("profile_url")
  private String senderProfileUrl = null;

  @SerializedName("name")
  private String senderName = null;

  @SerializedName("id")
  private String senderId = null;

  /**
   * Nothing in this class assigns this after its null initializer.
   */
  @SerializedName("metadata")
  private final SenderMetadata metadata = null;

  private Sender(char c) {
  }

  private Sender(byte b) {
     this('\0');
  }

  public Sender() {
     this((byte) 0);
  }

  /**
   * Checks profile URL, name, id and metadata in that order with null-safe areEqual and stops at
   * the first mismatch.
   */
  public final boolean equals(Object other) {
     if(this != other) {
        if(!(other instanceof Sender)) {
           return false;
        }

        Sender sender = (Sender)other;
        if(!Intrinsics.areEqual(this.senderProfileUrl, sender.senderProfileUrl) || !Intrinsics.areEqual(this.senderName, sender.senderName) || !Intrinsics.areEqual(this.senderId, sender.senderId) || !Intrinsics.areEqual(this.metadata, sender.metadata)) {
           return false;
        }
     }

     return true;
  }

  /**
   * Produces ((31*profileUrl + name)*31 + id)*31 + metadata, nulls as 0. With only senderId "a"
   * set the result is 97*31 = 3007.
   */
  public final int hashCode() {
     String value = this.senderProfileUrl;
     int metadataHash = 0;
     int result;
     if(value != null) {
        result = value.hashCode();
     } else {
        result = 0;
     }

     result *= 31;
     value = this.senderName;
     int nameHash;
     if(value != null) {
        nameHash = value.hashCode();
     } else {
        nameHash = 0;
     }

     value = this.senderId;
     int idHash;
     if(value != null) {
        idHash = value.hashCode();
     } else {
        idHash = 0;
     }

     SenderMetadata metadata = this.metadata;
     if(metadata != null) {
        metadataHash = metadata.hashCode();
     }

     return ((result + nameHash) * 31 + idHash) * 31 + metadataHash;
  }

  public final String toString() {
     return "Sender(senderProfileUrl=" + this.senderProfileUrl + ", senderName=" + this.senderName + ", senderId=" + this.senderId + ", metadata=" + this.metadata + ")";
  }
}

/*
 * Holds one chat channel as read from JSON: Gson fills the four string fields from the keys named
 * in their annotations, and equals, hashCode and toString treat them as a value.
 * NotificationPayloadModel keeps one of these in its channel field, so its equality and hash
 * depend on the methods here.
 */
package com.obvaria.chat;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class Channel {
  @SerializedName("name")
  private String channelName = null;

  @SerializedName("channel_url")
  private String channelUrl = null;

  @SerializedName("custom_type")
  public String customType = null;

  @SerializedName("data")
  private String channelData = null;

  /**
   * Does nothing; the public constructor reaches it through the byte overload, so each field keeps
   * its null initializer until Gson or other code sets it.
   */
  private Channel(char c) {
  }

  private Channel(byte b) {
     this('\0');
  }

  public Channel() {
     this((byte) 0);
  }

  /**
   * Two channels are equal when all four fields match under null-safe Intrinsics.areEqual, so two
   * nulls count as equal; the same instance returns true at once.
   */
  public final boolean equals(Object other) {
     if(this != other) {
        if(!(other instanceof Channel)) {
           return false;
        }

        Channel channel = (Channel)other;
        if(!Intrinsics.areEqual(this.channelName, channel.channelName) || !Intrinsics.areEqual(this.channelUrl, channel.channelUrl) || !Intrinsics.areEqual(this.customType, channel.customType) || !Intrinsics.areEqual(this.channelData, channel.channelData)) {
           return false;
        }
     }

     return true;
  }

  /**
   * Folds the four hashes in field order with multiplier 31, nulls as 0: ((31*name + url)*31 +
   * type)*31 + data. For example, name "a" (hash 97) with the rest null gives 29791*97 = 2889727.
   */
  public final int hashCode() {
     String value = this.channelName;
     int dataHash = 0;
     int nameHash;
     if(value != null) {
        nameHash = value.hashCode();
     } else {
        nameHash = 0;
     }

     int result = 31 * nameHash;
     value = this.channelUrl;
     int urlHash;
     if(value != null) {
        urlHash = value.hashCode();
     } else {
        urlHash = 0;
     }

     int partial = 31 * (result + urlHash);
     value = this.customType;
     if(value != null) {
        result = value.hashCode();
     } else {
        result = 0;
     }

     value = this.channelData;
     if(value != null) {
        dataHash = value.hashCode();
     }

     return (result + partial) * 31 + dataHash;
  }

  public final String toString() {
     return "Channel(channelName=" + this.channelName + ", channelUrl=" + this.channelUrl + ", customType=" + this.customType + ", channelData=" + this.channelData + ")";
  }
}

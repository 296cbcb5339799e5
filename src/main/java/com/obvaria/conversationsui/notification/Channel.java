/*
 * Holds the channel part of a conversations notification as Gson fills it from the JSON keys named
 * in the annotations. Equality and hashing run over all four strings, so two parsed payloads with
 * the same texts compare and hash alike.
 */
package com.obvaria.conversationsui.notification;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class Channel {
  @SerializedName("name") public String channelName = null;

  @SerializedName("channel_url") public String channelUrl = null;

  @SerializedName("custom_type") public String customType = null;

  @SerializedName("data") public String channelData = null;

  @Override public final boolean equals(Object other) {
    // The same reference returns true at once; any other type, null included, gives false.
    if (this != other) {
      if (other instanceof Channel) {
        Channel channel = (Channel) other;
        // The Object casts select the equality overload rather than the null check
        return Intrinsics.areEqual(channelName, channel.channelName) && Intrinsics.areEqual(
            channelUrl, channel.channelUrl) && Intrinsics.areEqual(customType,
            channel.customType)
            && Intrinsics.areEqual(channelData, channel.channelData);
      }
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    // Folds the fields in declaration order as ((name*31 + url)*31 + type)*31 + data, with null
    // counting as 0. For example, name "a" (97) with the rest null gives 97*29791 = 2889727; int
    // overflow wraps silently.
    String channelName = this.channelName;
    int hashCode =
        (channelName != null ? channelName.hashCode() : 0) * 31;
    String channelUrl = this.channelUrl;
    int hashCode2 =
        ((channelUrl != null ? channelUrl.hashCode() : 0) + hashCode)
            * 31;
    String customType = this.customType;
    int hashCode3 =
        ((customType != null ? customType.hashCode() : 0) + hashCode2)
            * 31;
    String channelData = this.channelData;
    return hashCode3 + (channelData != null ? channelData.hashCode() : 0);
  }

  @Override public final String toString() {
    return "Channel(channelName=" + channelName + ", channelUrl=" + channelUrl + ", customType="
        + customType + ", channelData=" + channelData + ")";
  }
}

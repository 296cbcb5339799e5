/*
 * Wraps the single "id" string of a channel's data as a Gson-mapped value; equals and hashCode
 * both come from id alone, so a null id hashes to 0 and equals another null id.
 */
package com.obvaria.conversationsui.notification;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class ChannelData {
  @SerializedName("id") public String id = null;

  @Override public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ChannelData) {
        ChannelData channelData = (ChannelData) other;
        return Intrinsics.areEqual(id, channelData.id);
      }
      return false;
    }
    return true;
  }

  @Override public final int hashCode() {
    String id = this.id;
    return id != null ? id.hashCode() : 0;
  }

  @Override public final String toString() {
    return "ChannelData(id=" + id + ")";
  }
}

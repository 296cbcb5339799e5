/*
 * Wraps a single id string read from the JSON key "id", with value equality over that one field.
 */
package com.obvaria.chat;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class ChannelData {
  @SerializedName("id")
  private String id = null;

  private ChannelData(char c) {
  }

  private ChannelData(byte b) {
     this('\0');
  }

  /**
   * Delegates through private overloads that do nothing, leaving id null.
   */
  public ChannelData() {
     this((byte) 0);
  }

  public final boolean equals(Object other) {
     if(this != other) {
        if(!(other instanceof ChannelData)) {
           return false;
        }

        if(!Intrinsics.areEqual(this.id, ((ChannelData)other).id)) {
           return false;
        }
     }

     return true;
  }

  /**
   * Equals the id's String hash, or 0 when id is null, which agrees with equals comparing only id.
   */
  public final int hashCode() {
     String value = this.id;
     int hash;
     if(value != null) {
        hash = value.hashCode();
     } else {
        hash = 0;
     }

     return hash;
  }

  public final String toString() {
     return "ChannelData(id=" + this.id + ")";
  }
}

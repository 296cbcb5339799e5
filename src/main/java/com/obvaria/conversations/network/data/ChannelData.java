/*
 * Gson-mapped pair of a channel id and the channel's creator, with value equality and hashing over
 * both fields.
 */
package com.obvaria.conversations.network.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ChannelData {

  @SerializedName("id") public String id = null;

  @SerializedName("created_by") public final String createdBy = null;

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ChannelData) {
        ChannelData data = (ChannelData) other;
        // Both fields compare through Objects.equals, so two instances whose id and creator are
        // both null are equal.
        if (Objects.equals(id, data.id) && Objects.equals(createdBy, data.createdBy)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash of id is multiplied by 31 before the hash of createdBy is added; if both are null
    // the result is 0.
    int result = (id != null ? id.hashCode() : 0) * 31;
    return result + (createdBy != null ? createdBy.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return new StringBuilder("ChannelData(id=").append(id).append(", createdBy=").append(createdBy).append(")")
        .toString();
  }
}

/*
 * Immutable Gson-mapped model of a conversations channel. Each field is read from the JSON key
 * named in its SerializedName annotation, and the constructor sets all nine fields. Because the
 * fields are public and final, callers read them directly and never reassign them. equals,
 * hashCode and toString all cover the same nine fields, so equal channels always hash alike.
 */
package com.obvaria.conversations.network.data;

import com.obvaria.conversations.network.Message;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class Channel {

  @SerializedName(value = "id") public final String id;

  @SerializedName(value = "name") public final String name;

  @SerializedName(value = "type") public final String type;

  @SerializedName(value = "unread_count") public final int unreadCount;

  @SerializedName(value = "sendbird_url") public final String sendbirdUrl;

  @SerializedName(value = "last_message") public final Message lastMessage;

  @SerializedName("created_by") public final String createdBy;

  @SerializedName("members") public final List<Member> members;

  @SerializedName("created_at") public final long createdAt;

  /**
   * Creates a conversations channel.
   *
   * @param id id of the channel
   * @param name name of the channel
   * @param type type of the conversations channel
   * @param sendbirdUrl sendbird_url of this channel
   * @param lastMessage last message of the conversations channel
   * @param createdBy creator of the channel
   * @param members list of members of this channel
   * @param createdAt creation time of the channel
   */
  public Channel(
          String id,
          String name,
          String type,
          int unreadCount,
          String sendbirdUrl,
          Message lastMessage,
          String createdBy,
          List<Member> members,
          long createdAt
  ) {
    this.id = id;
    this.name = name;
    this.type = type;
    this.unreadCount = unreadCount;
    this.sendbirdUrl = sendbirdUrl;
    this.lastMessage = lastMessage;
    this.createdBy = createdBy;
    // The list is kept as given and not copied, so later changes the caller makes to it show
    // through this channel's equality and hash.
    this.members = members;
    this.createdAt = createdAt;
  }

  @Override
  public final boolean equals(Object other) {
    // The identity check returns true at once; otherwise null or a non-Channel fails the
    // instanceof test before the cast can run.
    if (this != other) {
      if (!(other instanceof Channel)) {
        return false;
      }
      Channel channel = (Channel) other;
      // The strings, the message and the member list compare through Objects.equals, so two nulls
      // match. The list comparison follows List.equals and so depends on order, and the two
      // primitives compare by value.
      if (!Objects.equals(id, channel.id) || !Objects.equals(name, channel.name)
          || !Objects.equals(type, channel.type) || unreadCount != channel.unreadCount
          || !Objects.equals(sendbirdUrl, channel.sendbirdUrl)
          || !Objects.equals(lastMessage, channel.lastMessage)
          || !Objects.equals(createdBy, channel.createdBy) || !Objects.equals(members, channel.members)
          || createdAt != channel.createdAt) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses the usual chain of multiplying by 31 over the same fields as equals, with a null field
    // adding 0; int overflow simply wraps.
    int result = id != null ? id.hashCode() : 0;
    result = result * 31 + (name != null ? name.hashCode() : 0);
    result = result * 31 + (type != null ? type.hashCode() : 0);
    result = result * 31 + unreadCount;
    result = result * 31 + (sendbirdUrl != null ? sendbirdUrl.hashCode() : 0);
    result = result * 31 + (lastMessage != null ? lastMessage.hashCode() : 0);
    result = result * 31 + (createdBy != null ? createdBy.hashCode() : 0);
    result = result * 31 + (members != null ? members.hashCode() : 0);
    // Folds the long into an int by XORing its high and low halves, as Long.hashCode does; for
    // example, createdAt = 4294967297 (2^32 + 1) has halves 1 and 1 and folds to 0.
    return result * 31 + (int) (createdAt ^ (createdAt >>> 32));
  }

  @Override
  public final String toString() {
    return new StringBuilder("Channel(id=").append(id).append(", name=").append(name).append(", type=").append(type)
        .append(", unreadCount=").append(unreadCount).append(", sendbirdUrl=").append(sendbirdUrl)
        .append(", lastMessage=").append(lastMessage).append(", createdBy=").append(createdBy)
        .append(", members=").append(members).append(", createdAt=").append(createdAt).append(")").toString();
  }
}

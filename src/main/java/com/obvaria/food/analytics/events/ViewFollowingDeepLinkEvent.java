/*
 * Analytics event for viewing followed friends when reached through a deep link. It serializes the
 * friend count and source. It passes the deep-link parameters to the DeepLinkEvent superclass and
 * also keeps its own transient copy, which equals, hashCode and toString use.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.deeplink.DeepLinkParams;
import com.google.gson.annotations.SerializedName;

public final class ViewFollowingDeepLinkEvent extends DeepLinkEvent {
  @SerializedName("FriendCount") private final int friendCount;
  @SerializedName("Source") private final String source;
  /**
   * Transient, so Gson does not write it; it is not null-checked and may be null.
   */
  private final transient DeepLinkParams deepLinkParams;

  public ViewFollowingDeepLinkEvent(int friendCount, String source, DeepLinkParams deepLinkParams) {
    super("View Friends I'm Following", deepLinkParams);
    // Only source is null-checked; friendCount is a primitive and takes any int, including zero or
    // a negative.
    Intrinsics.checkParameterIsNotNull(source, "source");
    this.friendCount = friendCount;
    this.source = source;
    this.deepLinkParams = deepLinkParams;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof ViewFollowingDeepLinkEvent)) {
        return false;
      }

      ViewFollowingDeepLinkEvent viewFollowingDeepLinkEvent = (ViewFollowingDeepLinkEvent) obj;
      if (this.friendCount != viewFollowingDeepLinkEvent.friendCount
          || !Intrinsics.areEqual(this.source, viewFollowingDeepLinkEvent.source)
          || !Intrinsics.areEqual(this.deepLinkParams, viewFollowingDeepLinkEvent.deepLinkParams)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // Example: friendCount 2, source null and no params gives (2*31+0)*31 = 1922, and adding 0 for
    // the params leaves 1922.
    int i = this.friendCount * 31;
    String source = this.source;
    int paramsHash = 0;
    int hashCode = (i + (source != null ? source.hashCode() : 0)) * 31;
    DeepLinkParams params = this.deepLinkParams;
    if (params != null) {
      paramsHash = params.hashCode();
    }
    return hashCode + paramsHash;
  }

  @Override
  public final String toString() {
    // Prints all three fields, including the params, even though they are not in the Gson payload.
    StringBuilder sb = new StringBuilder();
    sb.append("ViewFollowingDeepLinkEvent(");
    sb.append("friendCount=");
    sb.append(this.friendCount);
    sb.append(", ");
    sb.append("source=");
    sb.append(this.source);
    sb.append(", ");
    sb.append("deepLinkParams=");
    sb.append(this.deepLinkParams);
    sb.append(")");
    return sb.toString();
  }
}

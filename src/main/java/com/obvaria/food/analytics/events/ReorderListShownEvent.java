/*
 * Carries the payload for the "Reorder List Shown" event: restaurant count, source, service area
 * and customer coordinates, each written by Gson under the key in its @SerializedName annotation.
 * The public constructor forwards to the private one, which passes the label to BaseEvent,
 * null-checks source and stores all five values. equals, hashCode and toString read the same five
 * fields, so instances act as immutable values.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import com.google.gson.annotations.SerializedName;

public final class ReorderListShownEvent extends BaseEvent {
  @SerializedName("NumberOfRestaurants")
  private final int noOfRestaurants;
  @SerializedName("Source")
  private final String source;
  @SerializedName("ServiceAreaID")
  private final Long serviceAreaId;
  @SerializedName("CustomerLatitude")
  private final String customerLatitude;
  @SerializedName("CustomerLongitude")
  private final String customerLongitude;

  public ReorderListShownEvent(int noOfRestaurants, String source, String customerLatitude, String customerLongitude) {
    this(noOfRestaurants, source, RegexUtil.DEFAULT_SERVICE_AREA_ID, customerLatitude, customerLongitude);
    // The public constructor cannot set the service area, so serviceAreaId always comes from
    // RegexUtil.DEFAULT_SERVICE_AREA_ID.
  }

  private ReorderListShownEvent(int noOfRestaurants, String source, Long serviceAreaId, String customerLatitude, String customerLongitude) {
    super("Reorder List Shown");
    // Throws if source is null, before any field is set; the coordinates and the service area are
    // not checked and may be null.
    Intrinsics.checkParameterIsNotNull(source, "source");
    this.noOfRestaurants = noOfRestaurants;
    this.source = source;
    this.serviceAreaId = serviceAreaId;
    this.customerLatitude = customerLatitude;
    this.customerLongitude = customerLongitude;
  }

  @Override
  public final boolean equals(Object obj) {
    boolean result = true;
    if (this != obj) {
      if (!(obj instanceof ReorderListShownEvent))
        return false;
      ReorderListShownEvent event = (ReorderListShownEvent) obj;
      // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the first
      // value, so null coordinates compare without error; no superclass state is compared.
      if ((this.noOfRestaurants != event.noOfRestaurants) || (!Intrinsics.areEqual(this.source, event.source)) || (!Intrinsics.areEqual(this.serviceAreaId, event.serviceAreaId)) || (!Intrinsics.areEqual(this.customerLatitude, event.customerLatitude)) || (!Intrinsics.areEqual(this.customerLongitude, event.customerLongitude)))
        result = false;
    }
    return result;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in declaration order as 31 * result + hash, with 0 for null; for 3
    // restaurants, source "a" (hash 97) and the rest null: 3, then 31*3+97 = 190, then
    // 190*31*31*31 = 5660290.
    int result = this.noOfRestaurants;
    result = 31 * result + (this.source != null ? this.source.hashCode() : 0);
    result = 31 * result + (this.serviceAreaId != null ? this.serviceAreaId.hashCode() : 0);
    result = 31 * result + (this.customerLatitude != null ? this.customerLatitude.hashCode() : 0);
    result = 31 * result + (this.customerLongitude != null ? this.customerLongitude.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ReorderListShownEvent(noOfRestaurants=" + this.noOfRestaurants + ", source=" + this.source + ", serviceAreaId=" + this.serviceAreaId + ", customerLatitude=" + this.customerLatitude + ", customerLongitude=" + this.customerLongitude + ")";
  }
}

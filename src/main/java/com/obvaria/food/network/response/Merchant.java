/*
 * Holds one merchant record read from a JSON response, each field bound to its JSON key through
 * Gson's SerializedName. The no-argument constructor chains through the byte constructor to the
 * private one, which seeds empty strings, an empty list, zero, null and false, so a new instance
 * starts with those values before any JSON is applied. equals, hashCode and toString all cover the
 * same twelve fields in the same order, so instances that compare equal also hash equal.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.model.MultiOperationalHour;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

public final class Merchant {

  @SerializedName("id")
  public final int id;

  @SerializedName("restaurant_id")
  public final String restaurantId;

  @SerializedName("time_zone")
  private final String timeZone;

  @SerializedName("active")
  final boolean active;

  @SerializedName("image")
  final String image;

  @SerializedName("address")
  public final String address;

  @SerializedName("name")
  public final String name;

  @SerializedName("brand")
  public final Brand brand;

  @SerializedName("location")
  public final String location;

  @SerializedName("partner")
  private final boolean partner;

  @SerializedName("promotion_badge")
  public final String promotionBadge;

  /**
   * Starts as the shared empty list from the constructor, so a default instance has no timings
   * rather than a null list.
   */
  @SerializedName("timings")
  final List<MultiOperationalHour.Timing> operationalHours;

  private Merchant(
      String restaurantId,
      String name,
      String address,
      String location,
      String timeZone,
      String image,
      List<MultiOperationalHour.Timing> operationalHours,
      String promotionBadge
  ) {
    // The Intrinsics check throws as soon as one of these seven arguments is null; promotionBadge
    // is not checked, so it alone may arrive as null.
    Intrinsics.checkParameterIsNotNull(restaurantId, "restaurantId");
    Intrinsics.checkParameterIsNotNull(name, "name");
    Intrinsics.checkParameterIsNotNull(address, "address");
    Intrinsics.checkParameterIsNotNull(location, "location");
    Intrinsics.checkParameterIsNotNull(timeZone, "timeZone");
    Intrinsics.checkParameterIsNotNull(image, "image");
    Intrinsics.checkParameterIsNotNull(operationalHours, "operationalHours");
    // id, brand, active and partner take no argument: they always start as 0, null, false and
    // false, and only JSON binding or other field writes can change them.
    this.id = 0;
    this.restaurantId = restaurantId;
    this.name = name;
    this.brand = null;
    this.address = address;
    this.location = location;
    this.active = false;
    this.timeZone = timeZone;
    this.image = image;
    this.operationalHours = operationalHours;
    this.partner = false;
    this.promotionBadge = promotionBadge;
  }

  /**
   * The byte argument is ignored; it only gives this defaults-filling constructor a signature
   * distinct from the no-argument one.
   */
  public Merchant(byte marker) {
    this("", "", "", "", "", "", EmptyList.INSTANCE, "");
  }

  /**
   * Delegates with a zero byte, so the no-argument form yields the same all-empty instance; Gson
   * uses such a constructor and then overwrites only the fields present in the JSON.
   */
  public Merchant() {
    this((byte) 0);
  }

  @Override
  public final boolean equals(Object param) {
    if (this != param) {
      if (!(param instanceof Merchant)) {
        return false;
      } else {
        Merchant merchant = (Merchant) param;
        // Intrinsics.areEqual is null-safe, so two nulls in the same reference field count as
        // equal; the first differing field ends the comparison.
        if (this.id != merchant.id
            || !Intrinsics.areEqual(this.restaurantId, merchant.restaurantId)
            || !Intrinsics.areEqual(this.name, merchant.name)
            || !Intrinsics.areEqual(this.brand, merchant.brand)
            || !Intrinsics.areEqual(this.address, merchant.address)
            || !Intrinsics.areEqual(this.location, merchant.location)
            || this.active != merchant.active
            || !Intrinsics.areEqual(this.timeZone, merchant.timeZone)
            || !Intrinsics.areEqual(this.image, merchant.image)
            || !Intrinsics.areEqual(this.operationalHours, merchant.operationalHours)
            || this.partner != merchant.partner
            || !Intrinsics.areEqual(this.promotionBadge, merchant.promotionBadge)) {
          return false;
        }
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // Each step adds one field's hash and multiplies by 31, in the same field order as equals;
    // null references count as 0.
    int result = this.id * 31;
    String text = this.restaurantId;
    int badgeHash = 0;
    int fieldHash;
    if (text != null) {
      fieldHash = text.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    text = this.name;
    if (text != null) {
      fieldHash = text.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    Brand brandValue = this.brand;
    if (brandValue != null) {
      fieldHash = brandValue.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    text = this.address;
    if (text != null) {
      fieldHash = text.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    text = this.location;
    if (text != null) {
      fieldHash = text.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    // Booleans add 1 for true and 0 for false, so active=true adds 1 before the next multiply by
    // 31.
    boolean flag = this.active;
    fieldHash = 0;
    if (flag) {
      fieldHash = 1;
    }

    result = (result + fieldHash) * 31;
    text = this.timeZone;
    if (text != null) {
      fieldHash = text.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    text = this.image;
    if (text != null) {
      fieldHash = text.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    List<MultiOperationalHour.Timing> hours = this.operationalHours;
    if (hours != null) {
      fieldHash = hours.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    flag = this.partner;
    fieldHash = 0;
    if (flag) {
      fieldHash = 1;
    }

    result = (result + fieldHash) * 31;
    // badgeHash stays 0 for a null badge, and the last field is added without a further multiply.
    text = this.promotionBadge;
    if (text != null) {
      badgeHash = text.hashCode();
    }

    return result + badgeHash;
  }

  @Override
  public final String toString() {
    return "Merchant(id=" + this.id + ", restaurantId=" + this.restaurantId + ", name=" + this.name
        + ", brand=" + this.brand + ", address=" + this.address + ", location=" + this.location
        + ", active=" + this.active + ", timeZone=" + this.timeZone + ", image=" + this.image
        + ", operationalHours=" + this.operationalHours + ", partner=" + this.partner
        + ", promotionBadge=" + this.promotionBadge + ")";
  }
}

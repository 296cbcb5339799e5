/*
 * Immutable restaurant record for the cart, with fields bound to JSON keys through Gson's
 * SerializedName. The constructor rejects null for every reference argument. equals, hashCode and
 * toString cover all seven fields in one fixed order, in the style of a Kotlin data class. EMPTY
 * offers a shared placeholder, and isSameId compares ids under stricter rules than equals.
 * VoucherIdHolder is a separate small mutable wrapper for one voucher id.
 */
package com.obvaria.food.cart;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.network.response.Brand;
import com.google.gson.annotations.SerializedName;

import app.core.StringUtils;

public final class CartRestaurant {

  /**
   * Shared placeholder with merchant id 0, empty strings and a Brand built from an empty string;
   * equals matches it against any restaurant built from the same values.
   */
  public static final CartRestaurant EMPTY = new CartRestaurant(0, "", "", "", "", "",
      new Brand(""));
  @SerializedName("brand")
  public final Brand brand;
  @SerializedName("address")
  public final String address;
  @SerializedName("badge_url")
  public final String badgeUrl;
  @SerializedName("id")
  public final String id;
  @SerializedName("location")
  public final String location;
  @SerializedName("merchantId")
  public final int merchantId;
  @SerializedName("name")
  public final String name;

  /**
   * Mutable holder for one voucher id; voucherId is public and non-final, so it can be reassigned
   * after construction.
   */
  public static final class VoucherIdHolder {

    public String voucherId;

    /**
     * Leaves voucherId null; only the public constructor checks its argument.
     */
    private VoucherIdHolder() {
    }

    public VoucherIdHolder(String voucherId) {
      Intrinsics.checkParameterIsNotNull(voucherId, "voucherId");
      this.voucherId = voucherId;
    }
  }

  public CartRestaurant(int merchantId, String id, String location, String name, String address,
      String badgeUrl, Brand brand) {
    Intrinsics.checkParameterIsNotNull(id, "id");
    Intrinsics.checkParameterIsNotNull(location, "location");
    Intrinsics.checkParameterIsNotNull(name, "name");
    Intrinsics.checkParameterIsNotNull(address, "address");
    Intrinsics.checkParameterIsNotNull(badgeUrl, "badgeUrl");
    Intrinsics.checkParameterIsNotNull(brand, "brand");
    this.merchantId = merchantId;
    this.id = id;
    this.location = location;
    this.name = name;
    this.address = address;
    this.badgeUrl = badgeUrl;
    this.brand = brand;
  }

  /**
   * True only when StringUtils.isEmpty flags neither id and the two are equal, so ids it flags
   * never match, not even each other, unlike equals.
   */
  public final boolean isSameId(String newId) {
    Intrinsics.checkParameterIsNotNull(newId, "newId");
    return !StringUtils.isEmpty(this.id) && !StringUtils.isEmpty(newId) && Intrinsics.areEqual(
        this.id, newId);
  }

  @Override
  public final boolean equals(Object obj) {
    // The same reference short-circuits to true; otherwise the object must be a CartRestaurant and
    // all seven fields must match, merchantId by value and the rest through Intrinsics.areEqual,
    // which is null-safe.
    if (this != obj) {
      if (!(obj instanceof CartRestaurant)) {
        return false;
      }
      CartRestaurant cartRestaurant = (CartRestaurant) obj;
      if (this.merchantId != cartRestaurant.merchantId || !Intrinsics.areEqual(
          this.id, cartRestaurant.id) || !Intrinsics.areEqual(
          this.location, cartRestaurant.location) || !Intrinsics.areEqual(
          this.name, cartRestaurant.name) || !Intrinsics.areEqual(
          this.address, cartRestaurant.address) || !Intrinsics.areEqual(
          this.badgeUrl, cartRestaurant.badgeUrl) || !Intrinsics.areEqual(
          this.brand, cartRestaurant.brand)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int i;
    // Builds the usual 31-based polynomial ((((((merchantId*31 + h(id))*31 + h(location))*31 +
    // h(name))*31 + h(address))*31 + h(badgeUrl))*31 + h(brand), where int overflow wraps and a
    // null field counts as 0; a merchantId of 1 alone contributes 31^6 = 887503681.
    int hashThroughMerchantId = this.merchantId * 31;
    String id = this.id;
    int brandHash = 0;
    if (id != null) {
      i = id.hashCode();
    } else {
      i = 0;
    }
    int hashThroughId = (hashThroughMerchantId + i) * 31;
    String location = this.location;
    if (location != null) {
      i = location.hashCode();
    } else {
      i = 0;
    }
    int hashThroughLocation = (hashThroughId + i) * 31;
    String name = this.name;
    if (name != null) {
      i = name.hashCode();
    } else {
      i = 0;
    }
    int hashThroughName = (hashThroughLocation + i) * 31;
    String address = this.address;
    if (address != null) {
      i = address.hashCode();
    } else {
      i = 0;
    }
    int hashThroughAddress = (hashThroughName + i) * 31;
    String badgeUrl = this.badgeUrl;
    if (badgeUrl != null) {
      i = badgeUrl.hashCode();
    } else {
      i = 0;
    }
    int hashThroughBadgeUrl = (hashThroughAddress + i) * 31;
    Brand brand = this.brand;
    if (brand != null) {
      brandHash = brand.hashCode();
    }
    return hashThroughBadgeUrl + brandHash;
  }

  @Override
  public final String toString() {
    // Produces CartRestaurant(merchantId=..., id=..., ..., brand=...) with fields in constructor
    // order; brand is rendered by its own toString.
    StringBuilder sb = new StringBuilder("CartRestaurant(merchantId=");
    sb.append(this.merchantId);
    sb.append(", id=");
    sb.append(this.id);
    sb.append(", location=");
    sb.append(this.location);
    sb.append(", name=");
    sb.append(this.name);
    sb.append(", address=");
    sb.append(this.address);
    sb.append(", badgeUrl=");
    sb.append(this.badgeUrl);
    sb.append(", brand=");
    sb.append(this.brand);
    sb.append(")");
    return sb.toString();
  }
}

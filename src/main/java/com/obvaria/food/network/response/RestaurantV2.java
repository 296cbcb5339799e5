/*
 * Holds a restaurant record whose fields Gson binds from the JSON keys named in @SerializedName. A
 * public id-only constructor builds a placeholder: empty lists, a default OpenStatus and Brand,
 * and every other field null, false or 0. toCartRestaurant turns the record into a CartRestaurant,
 * replacing missing text with empty strings. equals, hashCode and toString cover all 22 fields,
 * private ones included, so two records match only when every field matches.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.cart.CartRestaurant;
import com.obvaria.food.model.MultiOperationalHour;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class RestaurantV2 {
  /**
   * Primitive, so it reads false when not set; equals and hashCode still use it even though
   * nothing here exposes it.
   */
  @SerializedName(value = "partner")
  private final boolean partner;
  /**
   * Primitive int that defaults to 0. It is passed unchanged as the first CartRestaurant argument.
   */
  @SerializedName(value = "merchant_id")
  private final int merchantId;
  @SerializedName(value = "delivery_status")
  public final DeliveryStatus deliveryStatus;
  @SerializedName(value = "id")
  public final String id;
  @SerializedName(value = "name")
  public final String name;
  @SerializedName(value = "description")
  public final String description;
  @SerializedName(value = "image")
  public final String image;
  @SerializedName(value = "address")
  public final String address;
  @SerializedName(value = "location")
  public final String location;
  @SerializedName(value = "phone_number")
  public final String phoneNumber;
  @SerializedName(value = "time_zone")
  private final String timeZone;
  @SerializedName(value = "partner_badge")
  public final String partnerBadgeUrl;
  @SerializedName(value = "food_discount_badge")
  public final String foodDiscountBadgeUrl;
  /**
   * Boxed Boolean, so null stays distinct from false; equals compares it null-safely through
   * areEqual.
   */
  @SerializedName(value = "force_close")
  public final Boolean isForceClosed;
  @SerializedName(value = "multi_operational_hours")
  public final List<MultiOperationalHour> multiOperationalHours;
  @SerializedName(value = "cuisines")
  public final List<CuisineV4> cuisines;
  @SerializedName(value = "open_status")
  public final OpenStatus openStatus;
  @SerializedName(value = "brand")
  public final Brand brand;
  @SerializedName(value = "avg_spend_level")
  public final AvgSpendLevelResponse avgSpendLevelResponse;
  @SerializedName(value = "rating")
  public final IconifiedTextResponse rating;
  @SerializedName(value = "input_item_manually_disabled")
  public final boolean inputItemManuallyDisabled;
  @SerializedName(value = "shareable_message")
  public final String shareableMessage;

  /**
   * Only id and the five structural values come in; every other field is fixed to null, false or
   * 0. The five checks throw when id, either list, openStatus or brand is null. isForceClosed is
   * not checked and may be null.
   */
  private RestaurantV2(
      String id,
      Boolean isForceClosed,
      List<? extends MultiOperationalHour> multiOperationalHours,
      List<CuisineV4> cuisines,
      OpenStatus openStatus,
      Brand brand) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(multiOperationalHours, "multiOperationalHours");
    Intrinsics.checkNotNullParameter(cuisines, "cuisines");
    Intrinsics.checkNotNullParameter(openStatus, "openStatus");
    Intrinsics.checkNotNullParameter(brand, "brand");
    this.partner = false;
    this.merchantId = 0;
    this.deliveryStatus = null;
    this.id = id;
    this.name = null;
    this.description = null;
    this.image = null;
    this.address = null;
    this.location = null;
    this.phoneNumber = null;
    this.timeZone = null;
    this.partnerBadgeUrl = null;
    this.foodDiscountBadgeUrl = null;
    this.isForceClosed = isForceClosed;
    // The unchecked cast keeps the same list object as a List<MultiOperationalHour>. Later changes
    // the caller makes to that list show through this final field.
    this.multiOperationalHours = (List<MultiOperationalHour>) multiOperationalHours;
    this.cuisines = cuisines;
    this.openStatus = openStatus;
    this.brand = brand;
    this.avgSpendLevelResponse = null;
    this.rating = null;
    this.inputItemManuallyDisabled = false;
    this.shareableMessage = null;
  }

  /**
   * Placeholder for a known id: not force-closed, fresh empty mutable ArrayLists, an OpenStatus
   * built from byte 0 and a Brand built from an empty string. All other fields stay as the private
   * constructor sets them.
   */
  public RestaurantV2(String id) {
    this(id, Boolean.FALSE, new ArrayList <MultiOperationalHour>(), new ArrayList<CuisineV4>(),
        new OpenStatus((byte) 0), new Brand(""));
  }

  /**
   * merchantId, id and brand pass through unchanged; a null location, name, address or partner
   * badge becomes "". Example: new RestaurantV2("r1") gives CartRestaurant(0, "r1", "", "", "",
   * "", brand), where brand is the placeholder Brand.
   */
  public CartRestaurant toCartRestaurant() {
    return new CartRestaurant(
        this.merchantId,
        this.id,
        this.location == null ? "" : this.location,
        this.name == null ? "" : this.name,
        this.address == null ? "" : this.address,
        this.partnerBadgeUrl == null ? "" : this.partnerBadgeUrl,
        this.brand);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Also returns false for a null argument. Because the class is final, this instanceof test
    // keeps equals symmetric.
    if (!(obj instanceof RestaurantV2)) {
      return false;
    }
    RestaurantV2 that = (RestaurantV2) obj;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a list field
    // compares element by element.
    return this.partner == that.partner &&
        this.merchantId == that.merchantId &&
        Intrinsics.areEqual(this.deliveryStatus, that.deliveryStatus) &&
        Intrinsics.areEqual(this.id, that.id) &&
        Intrinsics.areEqual(this.name, that.name) &&
        Intrinsics.areEqual(this.description, that.description) &&
        Intrinsics.areEqual(this.image, that.image) &&
        Intrinsics.areEqual(this.address, that.address) &&
        Intrinsics.areEqual(this.location, that.location) &&
        Intrinsics.areEqual(this.phoneNumber, that.phoneNumber) &&
        Intrinsics.areEqual(this.timeZone, that.timeZone) &&
        Intrinsics.areEqual(this.partnerBadgeUrl, that.partnerBadgeUrl) &&
        Intrinsics.areEqual(this.foodDiscountBadgeUrl, that.foodDiscountBadgeUrl) &&
        Intrinsics.areEqual(this.isForceClosed, that.isForceClosed) &&
        Intrinsics.areEqual(this.multiOperationalHours, that.multiOperationalHours) &&
        Intrinsics.areEqual(this.cuisines, that.cuisines) &&
        Intrinsics.areEqual(this.openStatus, that.openStatus) &&
        Intrinsics.areEqual(this.brand, that.brand) &&
        Intrinsics.areEqual(this.avgSpendLevelResponse, that.avgSpendLevelResponse) &&
        Intrinsics.areEqual(this.rating, that.rating) &&
        this.inputItemManuallyDisabled == that.inputItemManuallyDisabled &&
        Intrinsics.areEqual(this.shareableMessage, that.shareableMessage);
  }

  /**
   * Folds the fields with multiplier 31 in the same order equals checks them, using 0 for null, so
   * equal objects always hash alike. Example: partner true and merchantId 5 give 31*1+5 = 36
   * before deliveryStatus is mixed in. Int overflow simply wraps.
   */
  @Override
  public int hashCode() {
    int partnerHash = (partner ? 1 : 0);
    int result = (31 * partnerHash) + merchantId;
    result = 31 * result + (deliveryStatus != null ? deliveryStatus.hashCode() : 0);
    result = 31 * result + (id != null ? id.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (address != null ? address.hashCode() : 0);
    result = 31 * result + (location != null ? location.hashCode() : 0);
    result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
    result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
    result = 31 * result + (partnerBadgeUrl != null ? partnerBadgeUrl.hashCode() : 0);
    result = 31 * result + (foodDiscountBadgeUrl != null ? foodDiscountBadgeUrl.hashCode() : 0);
    result = 31 * result + (isForceClosed != null ? isForceClosed.hashCode() : 0);
    result = 31 * result + (multiOperationalHours != null ? multiOperationalHours.hashCode() : 0);
    result = 31 * result + (cuisines != null ? cuisines.hashCode() : 0);
    result = 31 * result + (openStatus != null ? openStatus.hashCode() : 0);
    result = 31 * result + (brand != null ? brand.hashCode() : 0);
    result = 31 * result + (avgSpendLevelResponse != null ? avgSpendLevelResponse.hashCode() : 0);
    result = 31 * result + (rating != null ? rating.hashCode() : 0);
    // Booleans count as 1 or 0, matching the handling of partner.
    int inputItemManuallyDisabledHash = inputItemManuallyDisabled ? 1 : 0;
    result = 31 * result + inputItemManuallyDisabledHash;
    result = 31 * result + (shareableMessage != null ? shareableMessage.hashCode() : 0);
    return result;
  }

  /**
   * Lists every field in declaration order; null fields print as "null".
   */
  @Override
  public String toString() {
    return "RestaurantV2("
        + "partner="
        + partner
        + ", merchantId="
        + merchantId
        + ", deliveryStatus="
        + deliveryStatus
        + ", id="
        + id
        + ", name="
        + name
        + ", description="
        + description
        + ", image="
        + image
        + ", address="
        + address
        + ", location="
        + location
        + ", phoneNumber="
        + phoneNumber
        + ", timeZone="
        + timeZone
        + ", partnerBadgeUrl="
        + partnerBadgeUrl
        + ", foodDiscountBadgeUrl="
        + foodDiscountBadgeUrl
        + ", isForceClosed="
        + isForceClosed
        + ", multiOperationalHours="
        + multiOperationalHours
        + ", cuisines="
        + cuisines
        + ", openStatus="
        + openStatus
        + ", brand="
        + brand
        + ", avgSpendLevelResponse="
        + avgSpendLevelResponse
        + ", rating="
        + rating
        + ", inputItemManuallyDisabled="
        + inputItemManuallyDisabled
        + ", shareableMessage="
        + shareableMessage
        + ")";
  }
}

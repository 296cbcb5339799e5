/*
 * Holds one restaurant entry of a response as final fields that Gson fills by the JSON names in
 * the @SerializedName annotations, and gives it value semantics. The public no-argument
 * constructor passes non-null defaults to the private all-fields constructor, which stores them as
 * they come. equals and hashCode walk the same sixteen fields in declaration order, so equal
 * instances hash alike as long as the field types' own equals and hashCode agree, and toString
 * prints those fields in the same order.
 */
package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.model.MultiOperationalHour;
import com.obvaria.food.network.response.AvgSpendLevelResponse;
import com.obvaria.food.network.response.CuisineV4;
import com.obvaria.food.network.response.DeliveryStatus;
import com.obvaria.food.network.response.IconifiedTextResponse;
import com.obvaria.food.network.response.OpenStatus;
import com.obvaria.food.network.response.RestaurantMenuItemV2;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.core.ActivityLayout;
/**
 * Every field is final and assigned in the constructor, and the lists are stored by reference
 * rather than copied.
 */
public final class RestaurantContentResponse implements ActivityLayout {
  /**
   * Takes every field except merchantId and noOfItemToShow, which it sets to 0; being private,
   * outside code cannot call it directly and gets an instance from the no-argument constructor or
   * from deserialization.
   */
  private RestaurantContentResponse(String id, String imageUrl, String badgeUrl, String title,
      String location, AvgSpendLevelResponse avgSpendLevel,
      List<CuisineV4> cuisines, String address,
      List<? extends MultiOperationalHour> multiOperationalHour, OpenStatus openStatus,
      DeliveryStatus deliveryStatus, IconifiedTextResponse rating, IconifiedTextResponse tagLine,
      List<RestaurantMenuItemV2> menuItems) {
    this.id = id;
    this.imageUrl = imageUrl;
    this.badgeUrl = badgeUrl;
    this.title = title;
    this.location = location;
    // Neither constructor accepts a merchant id, so a value other than 0 can only arrive by
    // setting the field reflectively, as Gson does when the JSON carries merchant_id.
    this.merchantId = 0;
    this.avgSpendLevel = avgSpendLevel;
    this.cuisines = cuisines;
    this.address = address;
    // The list is accepted with any MultiOperationalHour subtype and stored through an unchecked
    // cast to the field's element type; no copy is made, so later changes to the passed list show
    // through this field.
    this.multiOperationalHour = (List<MultiOperationalHour>) multiOperationalHour;
    this.openStatus = openStatus;
    this.deliveryStatus = deliveryStatus;
    this.rating = rating;
    this.tagLine = tagLine;
    this.menuItems = menuItems;
    // Like merchantId, this starts at 0, and only a parsed number_of_menu_items_to_show can change
    // it.
    this.noOfItemToShow = 0;
  }

  /**
   * Gives every reference field a non-null default: empty strings, fresh empty lists, and status,
   * spend-level and text objects each built from a (byte) 0 argument. Gson can use this
   * no-argument constructor, and in that case fields missing from the JSON keep these defaults
   * instead of being null.
   */
  public RestaurantContentResponse() {
    // Each call creates new lists, so two default instances never share a list.
    this(
        "",
        "",
        "",
        "",
        "",
        new AvgSpendLevelResponse((byte) 0),
        new ArrayList(),
        "",
        new ArrayList(),
        new OpenStatus((byte) 0),
        new DeliveryStatus((byte) 0),
        new IconifiedTextResponse((byte) 0),
        new IconifiedTextResponse((byte) 0),
        new ArrayList()
    );
  }

  /**
   * maps to {id (String)}
   */
  @SerializedName("id")
  public final String id;

  /**
   * maps to {image_url (String)}
   */
  @SerializedName("image_url")
  public final String imageUrl;

  /**
   * maps to {badge_url (String)}
   */
  @SerializedName("badge_url")
  public final String badgeUrl;

  /**
   * maps to {title (String)}
   */
  @SerializedName("title")
  public final String title;

  /**
   * maps to {location (String)}
   */
  @SerializedName("location")
  public final String location;

  /**
   * maps to {merchant_id (int)}
   */
  @SerializedName("merchant_id")
  public final int merchantId;

  /**
   * maps to {avg_spend_level (AvgSpendLevelResponse)}
   */
  @SerializedName("avg_spend_level")
  public final AvgSpendLevelResponse avgSpendLevel;

  /**
   * maps to {cuisines (List<CuisineV4>)}
   */
  @SerializedName("cuisines")
  public final List<CuisineV4> cuisines;

  /**
   * maps to {address (String)}
   */
  @SerializedName("address")
  public final String address;

  /**
   * maps to {multi_operational_hours (List<MultiOperationalHour>)}
   */
  @SerializedName("multi_operational_hours")
  private final List<MultiOperationalHour> multiOperationalHour;

  /**
   * maps to {open_status (OpenStatus)}
   */
  @SerializedName("open_status")
  public final OpenStatus openStatus;

  /**
   * maps to {delivery_status (DeliveryStatus)}
   */
  @SerializedName("delivery_status")
  public final DeliveryStatus deliveryStatus;

  /**
   * maps to {rating (IconifiedTextResponse)}
   */
  @SerializedName("rating")
  public final IconifiedTextResponse rating;

  /**
   * maps to {tagline (IconifiedTextResponse)}
   */
  @SerializedName("tagline")
  public final IconifiedTextResponse tagLine;

  /**
   * maps to {menu_items (List<RestaurantMenuItemV2>)}
   */
  @SerializedName("menu_items")
  public final List<RestaurantMenuItemV2> menuItems;

  /**
   * maps to {number_of_menu_items_to_show (int)}
   */
  @SerializedName("number_of_menu_items_to_show")
  public final int noOfItemToShow;

  /**
   * Returns true at once for the same reference and false for null or any other type, because
   * instanceof rejects null. It then compares fields one by one and stops at the first difference.
   * Reference fields go through Intrinsics.areEqual, which treats two nulls as equal and otherwise
   * calls equals on the first; the two ints compare with ==.
   */
  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof RestaurantContentResponse)) {
        return false;
      }
      RestaurantContentResponse restaurantContentResponse = (RestaurantContentResponse) other;
      if (!Intrinsics.areEqual(this.id, restaurantContentResponse.id)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.imageUrl, restaurantContentResponse.imageUrl)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.badgeUrl, restaurantContentResponse.badgeUrl)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.title, restaurantContentResponse.title)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.location, restaurantContentResponse.location)) {
        return false;
      }
      if (!(this.merchantId == restaurantContentResponse.merchantId)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.avgSpendLevel, restaurantContentResponse.avgSpendLevel)) {
        return false;
      }
      // Lists compare by content and order, so cuisines holding equal elements in a different
      // order make the two responses unequal.
      if (!Intrinsics.areEqual(this.cuisines, restaurantContentResponse.cuisines)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.address, restaurantContentResponse.address)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.multiOperationalHour,
          restaurantContentResponse.multiOperationalHour)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.openStatus, restaurantContentResponse.openStatus)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.deliveryStatus, restaurantContentResponse.deliveryStatus)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.rating, restaurantContentResponse.rating)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.tagLine, restaurantContentResponse.tagLine)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.menuItems, restaurantContentResponse.menuItems)) {
        return false;
      }
      if (!(this.noOfItemToShow == restaurantContentResponse.noOfItemToShow)) {
        return false;
      }
    }
    // Reached either for the same reference or after all sixteen checks have passed.
    return true;
  }

  /**
   * Builds the usual 31-multiplier polynomial over the same fields as equals. Each field's hash,
   * or 0 for null, is added to the running total, which is then multiplied by 31, and int overflow
   * simply wraps. For example, with every reference field null and both ints 0 the result is 0;
   * with only noOfItemToShow set to 3 it is 3, because that field is added last without a further
   * multiply.
   */
  @Override
  public final int hashCode() {
    // Holds the menuItems hash and stays 0 when that list is null.
    int i = 0;
    int idPart = (id != null ? id.hashCode() : 0) * 31;
    int imageUrlPart = ((imageUrl != null ? imageUrl.hashCode() : 0) + idPart) * 31;
    int badgeUrlPart = ((badgeUrl != null ? badgeUrl.hashCode() : 0) + imageUrlPart) * 31;
    int titlePart = ((title != null ? title.hashCode() : 0) + badgeUrlPart) * 31;
    // location and merchantId are folded in one expression: location's hash is added to titlePart
    // and multiplied by 31, then merchantId is added and the sum is multiplied by 31 again.
    int merchantPart =
        (((((location != null ? location.hashCode() : 0) + titlePart) * 31) + merchantId) * 31);
    int avgSpendLevelPart =
        ((avgSpendLevel != null ? avgSpendLevel.hashCode() : 0) + merchantPart) * 31;
    int cuisinesPart = ((cuisines != null ? cuisines.hashCode() : 0) + avgSpendLevelPart) * 31;
    int addressPart = ((address != null ? address.hashCode() : 0) + cuisinesPart) * 31;
    int hoursPart =
        ((multiOperationalHour != null ? multiOperationalHour.hashCode() : 0) + addressPart) * 31;
    OpenStatus currentOpenStatus = openStatus;
    int openStatusPart =
        ((currentOpenStatus != null ? currentOpenStatus.hashCode() : 0) + hoursPart) * 31;
    DeliveryStatus currentDeliveryStatus = deliveryStatus;
    int deliveryStatusPart =
        ((currentDeliveryStatus != null ? currentDeliveryStatus.hashCode() : 0) + openStatusPart)
            * 31;
    IconifiedTextResponse ratingText = rating;
    int ratingPart = ((ratingText != null ? ratingText.hashCode() : 0)
        + deliveryStatusPart) * 31;
    IconifiedTextResponse tagLineText = tagLine;
    int tagLinePart =
        ((tagLineText != null ? tagLineText.hashCode() : 0) + ratingPart)
            * 31;
    List<RestaurantMenuItemV2> list = menuItems;
    if (list != null) {
      i = list.hashCode();
    }
    // menuItems is added before the last multiply and noOfItemToShow after it, so noOfItemToShow
    // contributes its raw value.
    return ((tagLinePart + i) * 31) + noOfItemToShow;
  }

  @Override
  public final String toString() {
    // Lists and nested objects print through their own toString, and null fields print as null
    // through string concatenation.
    return "RestaurantContentResponse(id=" + id + ", imageUrl=" + imageUrl + ", badgeUrl=" +
        badgeUrl + ", title=" + title + ", location=" + location + ", merchantId=" + merchantId
        + ", avgSpendLevel=" + avgSpendLevel + ", cuisines=" + cuisines + ", address=" + address
        + ", multiOperationalHour=" + multiOperationalHour + ", openStatus=" + openStatus
        + ", deliveryStatus=" + deliveryStatus + ", rating=" + rating + ", tagLine=" + tagLine
        + ", menuItems=" + menuItems + ", noOfItemToShow=" + noOfItemToShow + ")";
  }

}

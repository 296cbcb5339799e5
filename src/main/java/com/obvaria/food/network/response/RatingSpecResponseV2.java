/*
 * Holds the rating form spec read from JSON: the order being rated, a minimum good rating kept as
 * a string, a title with star options, and a dish list with its own title. Gson maps each field
 * from the key in its @SerializedName. The no-argument constructor chains through the byte
 * constructor to the private one, so a new instance starts with empty strings and empty mutable
 * lists. equals, hashCode and toString cover all six fields in declaration order, which gives the
 * class value semantics.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class RatingSpecResponseV2 {

  @SerializedName(value = "order") public final RatingOrderInfoResponse orderResponse;
  @SerializedName(value = "minimum_good_rating") public final String minGoodRating;
  @SerializedName(value = "rating_title") public final String ratingTitle;
  @SerializedName(value = "rating_stars") public final List<RatingOptionResponseV2> ratingStarResponses;
  @SerializedName(value = "dish_list_title") public final String dishListTitle;
  @SerializedName(value = "dish_list") public final List<FavoriteDishResponse> dishesList;

  private RatingSpecResponseV2(
      RatingOrderInfoResponse orderResponse,
      String minGoodRating,
      String ratingTitle,
      List<RatingOptionResponseV2> ratingStarResponses,
      String dishListTitle,
      List<FavoriteDishResponse> dishesList) {
    // Every argument must be non-null; a null makes the Kotlin runtime check throw before any
    // field is assigned.
    Intrinsics.checkParameterIsNotNull(orderResponse, "orderResponse");
    Intrinsics.checkParameterIsNotNull(minGoodRating, "minGoodRating");
    Intrinsics.checkParameterIsNotNull(ratingTitle, "ratingTitle");
    Intrinsics.checkParameterIsNotNull(ratingStarResponses, "ratingStarResponses");
    Intrinsics.checkParameterIsNotNull(dishListTitle, "dishListTitle");
    Intrinsics.checkParameterIsNotNull(dishesList, "dishesList");
    this.orderResponse = orderResponse;
    this.minGoodRating = minGoodRating;
    this.ratingTitle = ratingTitle;
    this.ratingStarResponses = ratingStarResponses;
    this.dishListTitle = dishListTitle;
    this.dishesList = dishesList;
  }

  // Builds an instance with empty defaults.
  public RatingSpecResponseV2(byte marker) {
    // A fresh ArrayList is created for each list on every call, so two default instances share no
    // list. They still compare equal, because List equality is element by element and both lists
    // are empty.
    this(new RatingOrderInfoResponse((byte) 0), "", "", new ArrayList<RatingOptionResponseV2>(), "",
        new ArrayList<FavoriteDishResponse>());
  }

  public RatingSpecResponseV2() {
    this((byte) 0);
  }

  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof RatingSpecResponseV2) {
        RatingSpecResponseV2 ratingSpecResponseV2 = (RatingSpecResponseV2) obj;
        // Fields are compared with null-safe equality in declaration order, and the chain stops at
        // the first mismatch. Lists compare element by element, so the same entries in another
        // order make the objects unequal.
        if (Intrinsics.areEqual(this.orderResponse, ratingSpecResponseV2.orderResponse) && Intrinsics.areEqual(this.minGoodRating, ratingSpecResponseV2.minGoodRating) && Intrinsics.areEqual(this.ratingTitle, ratingSpecResponseV2.ratingTitle) && Intrinsics.areEqual(this.ratingStarResponses, ratingSpecResponseV2.ratingStarResponses) && Intrinsics.areEqual(this.dishListTitle, ratingSpecResponseV2.dishListTitle) && Intrinsics.areEqual(this.dishesList, ratingSpecResponseV2.dishesList)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public final int hashCode() {
    RatingOrderInfoResponse ratingOrderInfoResponse = this.orderResponse;
    int i = 0;
    // Standard 31-multiplier fold: each step computes (previous + fieldHash) * 31, and a null
    // field adds 0. For the default instance the three strings hash to 0 because "".hashCode() is
    // 0, and each empty list hashes to 1, so only the order hash and the two list terms
    // contribute.
    int hashCode = (ratingOrderInfoResponse != null ? ratingOrderInfoResponse.hashCode() : 0) * 31;
    String minGoodRating = this.minGoodRating;
    int hashCode2 = (hashCode + (minGoodRating != null ? minGoodRating.hashCode() : 0)) * 31;
    String ratingTitle = this.ratingTitle;
    int hashCode3 = (hashCode2 + (ratingTitle != null ? ratingTitle.hashCode() : 0)) * 31;
    List<RatingOptionResponseV2> ratingStarResponses = this.ratingStarResponses;
    int hashCode4 = (hashCode3 + (ratingStarResponses != null ? ratingStarResponses.hashCode() : 0)) * 31;
    String dishListTitle = this.dishListTitle;
    int hashCode5 = (hashCode4 + (dishListTitle != null ? dishListTitle.hashCode() : 0)) * 31;
    List<FavoriteDishResponse> dishesList = this.dishesList;
    return hashCode5 + (dishesList != null ? dishesList.hashCode() : i);
  }

  public final String toString() {
    return "RatingSpecResponseV2(orderResponse=" + this.orderResponse + ", minGoodRating=" + this.minGoodRating + ", ratingTitle=" + this.ratingTitle + ", ratingStarResponses=" + this.ratingStarResponses + ", dishListTitle=" + this.dishListTitle + ", dishesList=" + this.dishesList + ")";
  }
}

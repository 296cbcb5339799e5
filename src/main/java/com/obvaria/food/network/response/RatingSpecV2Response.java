/*
 * Wraps a rating spec under the JSON key "data" as an ApiResponse. The no-argument constructor
 * chains through the byte constructor to fill data with an empty spec, and equality, hashing and
 * toString all delegate to that one field.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.core.ApiResponse;
public final class RatingSpecV2Response implements ApiResponse {

  @SerializedName(value = "data") public final RatingSpecResponseV2 data;

  private RatingSpecV2Response(RatingSpecResponseV2 data) {
    // A null payload is rejected here, so instances built through this constructor carry a spec.
    Intrinsics.checkParameterIsNotNull(data, "data");
    this.data = data;
  }

  // Builds an instance with empty defaults.
  private RatingSpecV2Response(byte marker) {
    this(new RatingSpecResponseV2((byte) 0));
  }

  public RatingSpecV2Response() {
    this((byte) 0);
  }

  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof RatingSpecV2Response) {
        RatingSpecV2Response ratingSpecV2Response = (RatingSpecV2Response) obj;
        if (Intrinsics.areEqual(this.data, ratingSpecV2Response.data)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public final int hashCode() {
    // With a single field, the hash is just the payload's hash, or 0 when data is null, with no 31
    // multiplier.
    RatingSpecResponseV2 ratingSpecResponseV2 = this.data;
    if (ratingSpecResponseV2 != null) {
      return ratingSpecResponseV2.hashCode();
    }
    return 0;
  }

  public final String toString() {
    return "RatingSpecV2Response(data=" + this.data + ")";
  }
}

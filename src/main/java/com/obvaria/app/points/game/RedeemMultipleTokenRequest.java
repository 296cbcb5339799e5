package com.obvaria.app.points.game;

import com.google.gson.annotations.SerializedName;

/** This request class is used as the request object for redeeming multiple tokens. */
public final class RedeemMultipleTokenRequest {
  /**
   * Serialized as "number_of_tokens"; the value is sent as given, with no range check.
   */
  @SerializedName("number_of_tokens") private final int totalTokens;

  /**
   * public constructor for the request
   *
   * @param total total number of tokens
   */
  public RedeemMultipleTokenRequest(int total) {
    this.totalTokens = total;
  }
}

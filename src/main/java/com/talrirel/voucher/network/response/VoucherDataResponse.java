/*
 * Gson model of a single voucher in a voucher response's data list, with JSON snake_case keys
 * mapped to camelCase fields.
 */
package com.talrirel.voucher.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherDataResponse {

  @SerializedName("code") public String code;
  @SerializedName("title") public String title;
  @SerializedName("description") public String description;
  @SerializedName("redemption_type") public String redemptionType;
  /**
   * points is a primitive int, so a voucher without this key gets 0 rather than null.
   */
  @SerializedName("points") public int points;
  @SerializedName("status") public String status;
  @SerializedName("sub_title") public String subTitle;
  @SerializedName("id") public String id;
  @SerializedName("sponsor_name") public String sponsorName;
  /**
   * Dates are kept as the raw strings sent and are not parsed here.
   */
  @SerializedName("expiry_date") public String expiryDate;
  @SerializedName("icon") public String icon;
  @SerializedName("created_at") public String createdAt;
  @SerializedName("terms_and_conditions") public String termsAndConditions;
  /**
   * The nested configs and how-to steps stay null when their keys are absent from the JSON.
   */
  @SerializedName("configs") public List<ConfigResponse> configs;
  @SerializedName("how_to_steps") public List<String> howToSteps;
}

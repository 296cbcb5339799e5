/*
 * Gson model of one key/value configuration pair in a voucher.
 */
package com.talrirel.voucher.network.response;

import com.google.gson.annotations.SerializedName;

public class ConfigResponse {
  @SerializedName("value") public String value;
  @SerializedName("key") public String key;
}

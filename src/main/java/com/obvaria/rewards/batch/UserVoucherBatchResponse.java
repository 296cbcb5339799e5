/*
 * Top-level Gson wrapper: the voucher list sits under "data", parsed into UserVoucherDataResponse.
 */
package com.obvaria.rewards.batch;

import com.google.gson.annotations.SerializedName;

public final class UserVoucherBatchResponse {
    @SerializedName(value = "data") public UserVoucherDataResponse response;
}

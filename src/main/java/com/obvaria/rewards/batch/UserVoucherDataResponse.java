/*
 * Holds the voucher list parsed from the "vouchers" key, one VoucherBatchResponse per entry.
 */
package com.obvaria.rewards.batch;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UserVoucherDataResponse {

    @SerializedName(value = "vouchers") public List<VoucherBatchResponse> list;
}

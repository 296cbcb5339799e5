/*
 * Gson model holding the request_id that comes back for a withdrawal.
 */
package com.obvaria.gopay.withdraw.model;

import com.google.gson.annotations.SerializedName;

public class WithdrawalDataResponse {

    @SerializedName("request_id")
    public String requestId;

}

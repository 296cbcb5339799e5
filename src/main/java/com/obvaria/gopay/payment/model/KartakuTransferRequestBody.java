/*
 * Request body for a Kartaku transfer, written by Gson with snake_case keys. It pairs a reference
 * id and token with the chosen promotion ids, and keeps the list passed in rather than a copy.
 */
package com.obvaria.gopay.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KartakuTransferRequestBody {
    @SerializedName("promotion_ids")
    public ArrayList<String> promoIds;
    @SerializedName("reference_id")
    public String referenceId;
    @SerializedName("token")
    public String token;

    public KartakuTransferRequestBody(String referenceId, ArrayList<String> promoIds, String token) {
        this.referenceId = referenceId;
        this.promoIds = promoIds;
        this.token = token;
    }
}

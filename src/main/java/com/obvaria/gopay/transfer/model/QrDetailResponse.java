/*
 * Gson envelope whose boxed isSuccessful comes from the "success" key and whose data holds a
 * QrResponse.
 */
package com.obvaria.gopay.transfer.model;

import com.google.gson.annotations.SerializedName;

public class QrDetailResponse {

    @SerializedName("success")
    public Boolean isSuccessful;

    @SerializedName("data")
    public QrResponse data;
}

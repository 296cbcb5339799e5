/*
 * Gson mapping of a QR id and the "name" key, which is stored as userName.
 */
package com.obvaria.gopay.transfer.model;

import com.google.gson.annotations.SerializedName;

public class QrResponse {

    @SerializedName("qr_id")
    public String qrId;
    @SerializedName("name")
    public String userName;
}

/*
 * Gson wrapper holding only a QR id under "qr_id".
 */
package com.obvaria.gopay.transfer.model;

import com.google.gson.annotations.SerializedName;

public class QrDataResponse {

    @SerializedName("qr_id")
    public String qrId;

    public QrDataResponse(String qrId) {
        this.qrId = qrId;
    }
}

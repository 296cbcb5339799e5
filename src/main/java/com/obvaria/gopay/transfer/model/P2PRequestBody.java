/*
 * Gson request body for a peer-to-peer payment, sending a QR id, the amount as a string and a
 * description, exactly as given to the constructor.
 */
package com.obvaria.gopay.transfer.model;

import com.google.gson.annotations.SerializedName;

public class P2PRequestBody {

    @SerializedName("qr_id")
    public String qrId;
    @SerializedName("amount")
    public String amount;
    @SerializedName("description")
    public String description;

    public P2PRequestBody(String qrId, String amount, String description) {
        this.qrId = qrId;
        this.amount = amount;
        this.description = description;
    }
}

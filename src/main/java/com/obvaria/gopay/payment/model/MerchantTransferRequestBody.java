/*
 * Request body for a merchant transfer: receiver handle, a whole-number amount and chosen
 * promotion ids. Gson writes the promotion ids under "promos". The constructor takes the receiver
 * first, which differs from the field order.
 */
package com.obvaria.gopay.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MerchantTransferRequestBody {
    @SerializedName("amount")
    public long amount;
    @SerializedName("promos")
    public ArrayList<String> promoIds;
    @SerializedName("receiver_handle")
    public String receiverId;

    public MerchantTransferRequestBody(String receiverId, long amount, ArrayList<String> promoIds) {
        this.receiverId = receiverId;
        this.amount = amount;
        this.promoIds = promoIds;
    }
}

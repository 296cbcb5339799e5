/*
 * Event payload for the review page of a merchant transfer. It holds source, amount, payment type
 * and merchant name as plain strings, with no null checks.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

/**
 * @details Fired when a merchant transfer reaches the review page
 */
public final class GoPayMerchantTransferReview {
    @SerializedName(value = "Source")
    private final String source;
    @SerializedName(value = "Amount")
    private final String amount;
    @SerializedName(value = "PaymentType")
    private final String paymentType;
    @SerializedName(value = "MerchantName")
    private final String merchantName;

    public GoPayMerchantTransferReview(String source, String amount, String paymentType, String merchantName) {
        this.source = source;
        this.amount = amount;
        this.paymentType = paymentType;
        this.merchantName = merchantName;
    }

    /**
     * Sets all four fields to null. Unlike the failed and submitted events, this payload has no
     * widget field, so it has no empty-string default.
     */
    private GoPayMerchantTransferReview(byte b) {
        this(null, null, null, null);
    }

    public GoPayMerchantTransferReview() {
        this((byte) 0);
    }
}

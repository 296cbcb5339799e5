/*
 * Event payload for a failed merchant transfer. It holds seven strings, from source to
 * WidgetPaymentType, and none of them is null-checked.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

/**
 * @details Fired when a merchant transfer fails
 */
public final class GoPayMerchantTransferFailed {
    @SerializedName(value = "Source")
    private final String source;
    @SerializedName(value = "Amount")
    private final String amount;
    @SerializedName(value = "PaymentType")
    private final String paymentType;
    @SerializedName(value = "MerchantName")
    private final String merchantName;
    @SerializedName(value = "FailureCode")
    private final String failureCode;
    @SerializedName(value = "FailureReason")
    private final String failureReason;
    @SerializedName(value = "WidgetPaymentType")
    private final String widgetPaymentType;

    public GoPayMerchantTransferFailed(String source, String amount, String paymentType, String merchantName, String failureCode, String failureReason, String widgetPaymentType) {
        this.source = source;
        this.amount = amount;
        this.paymentType = paymentType;
        this.merchantName = merchantName;
        this.failureCode = failureCode;
        this.failureReason = failureReason;
        this.widgetPaymentType = widgetPaymentType;
    }

    /**
     * Defaults every field to null except WidgetPaymentType, which becomes an empty string. Six of
     * the seven fields are therefore null, while that key still holds a string value.
     */
    private GoPayMerchantTransferFailed(byte b) {
        this(null, null, null, null, null, null, "");
    }

    /**
     * Passing a byte picks the private defaulting overload rather than the public seven-argument
     * one; the value 0 itself is never read.
     */
    public GoPayMerchantTransferFailed() {
        this((byte) 0);
    }
}

/*
 * Event payload for a successful merchant transfer. The public six-argument constructor uses a bit
 * mask to decide which arguments to replace with defaults and then passes the result to a private
 * constructor that stores the fields. The no-argument form asks for every default.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

/**
 * @details Fired when a merchant transfer is successful
 */
public final class GoPayMerchantTransferSuccessful {
    @SerializedName(value = "Source")
    private final String source;
    @SerializedName(value = "Amount")
    private final String amount;
    @SerializedName(value = "PaymentType")
    private final String paymentType;
    @SerializedName(value = "MerchantName")
    private final String merchantName;
    /**
     * Every constructor path ends in the private five-argument constructor, which sets this to
     * false, so it is always false.
     */
    @SerializedName(value = "IsNewDesign")
    private final boolean isNewDesign;
    @SerializedName(value = "WidgetPaymentType")
    private final String widgetPaymentType;

    private GoPayMerchantTransferSuccessful(String source, String amount, String paymentType, String merchantName, String widgetPaymentType) {
        this.source = source;
        this.amount = amount;
        this.paymentType = paymentType;
        this.merchantName = merchantName;
        this.isNewDesign = false;
        this.widgetPaymentType = widgetPaymentType;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value
    public GoPayMerchantTransferSuccessful(String source, String amount, String paymentType, String merchantName, String widgetPaymentType, int defaultsMask) {
        // Bits 1, 2, 4 and 8 null out source, amount, paymentType and merchantName, and bit 32
        // swaps widgetPaymentType for an empty string. For example, mask 5 (1|4) nulls source and
        // paymentType and keeps amount, merchantName and widgetPaymentType as passed.
        this((defaultsMask & 1) != 0 ? null : source, (defaultsMask & 2) != 0 ? null : amount, (defaultsMask & 4) != 0 ? null : paymentType, (defaultsMask & 8) == 0 ? merchantName : null,
                (defaultsMask & 32) != 0 ? "" : widgetPaymentType);
    }

    public GoPayMerchantTransferSuccessful() {
        // 63 includes every bit tested above (1, 2, 4, 8 and 32), so all four strings become null
        // and widgetPaymentType becomes an empty string, whatever the null arguments were.
        this(null, null, null, null, null, 63);
    }
}

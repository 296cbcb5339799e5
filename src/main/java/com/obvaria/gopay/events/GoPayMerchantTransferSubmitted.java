/*
 * Event payload for a submitted merchant transfer. It holds four descriptive strings, a boxed flag
 * for the points voucher, a voucher ID and the widget payment type. No argument is null-checked,
 * so any of them can be null when built through the public seven-argument constructor.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

/**
 * @details Fired when a merchant transfer is submitted
 */
public final class GoPayMerchantTransferSubmitted {
    @SerializedName(value = "Source")
    private final String source;
    @SerializedName(value = "Amount")
    private final String amount;
    @SerializedName(value = "PaymentType")
    private final String paymentType;
    @SerializedName(value = "MerchantName")
    private final String merchantName;
    /**
     * A boxed Boolean, so unlike a primitive it can be null, and the payload then leaves it
     * without true or false.
     */
    @SerializedName(value = "GoPointsVoucherApplied")
    private final Boolean pointsVoucherApplied;
    @SerializedName(value = "VoucherID")
    private final String voucherId;
    @SerializedName(value = "WidgetPaymentType")
    private final String widgetPaymentType;

    public GoPayMerchantTransferSubmitted(String source, String amount, String paymentType, String merchantName, Boolean pointsVoucherApplied, String voucherId, String widgetPaymentType) {
        this.source = source;
        this.amount = amount;
        this.paymentType = paymentType;
        this.merchantName = merchantName;
        this.pointsVoucherApplied = pointsVoucherApplied;
        this.voucherId = voucherId;
        this.widgetPaymentType = widgetPaymentType;
    }

    /**
     * The defaults are null for the strings, FALSE for the voucher flag and an empty string for
     * the widget payment type. The default payload therefore states that no voucher was applied
     * instead of leaving the flag unset.
     */
    private GoPayMerchantTransferSubmitted(byte b) {
        this(null, null, null, null, Boolean.FALSE, null, "");
    }

    public GoPayMerchantTransferSubmitted() {
        this((byte) 0);
    }
}

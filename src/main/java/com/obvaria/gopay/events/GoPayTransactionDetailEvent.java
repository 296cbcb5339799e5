/*
 * Event payload for the transaction detail page. It holds a receiver name and a phone number, and
 * both may be null.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

/**
 * @details GoPay Transaction details page event
 */
public final class GoPayTransactionDetailEvent {
    @SerializedName(value = "ReceiversName")
    private final String receiversName;
    @SerializedName(value = "PhoneNumber")
    private final String phoneNumber;

    public GoPayTransactionDetailEvent(String receiversName, String phoneNumber) {
        this.receiversName = receiversName;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Passes null for both fields, so the no-argument constructor builds an event with neither
     * ReceiversName nor PhoneNumber set.
     */
    private GoPayTransactionDetailEvent(byte b) {
        this(null, null);
    }

    public GoPayTransactionDetailEvent() {
        this((byte) 0);
    }
}

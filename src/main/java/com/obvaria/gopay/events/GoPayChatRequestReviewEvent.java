/*
 * Immutable event payload of amount and notes, both nullable; the no-argument constructor goes
 * through a private marker constructor to leave both null.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayChatRequestReviewEvent {

    @SerializedName("Amount")
    private final String amount;
    @SerializedName("Notes")
    private final String notes;

    public GoPayChatRequestReviewEvent(String amount, String notes) {
        this.amount = amount;
        this.notes = notes;
    }

    private GoPayChatRequestReviewEvent(byte marker) {
        this(null, null);
    }

    public GoPayChatRequestReviewEvent() {
        this((byte) 0);
    }
}

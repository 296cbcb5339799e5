/*
 * Event payload with two fields, keyed Amount and Notes for Gson, that stay null: the public
 * constructor only chains through two private constructors that assign nothing.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayChatTransferConfirmedEvent {
    @SerializedName(value = "Amount")
    private final String amount = null;
    @SerializedName(value = "Notes")
    private final String notes = null;

    private GoPayChatTransferConfirmedEvent(char c) {
    }

    private GoPayChatTransferConfirmedEvent(byte b) {
        this('\0');
    }

    public GoPayChatTransferConfirmedEvent() {
        this((byte) 0);
    }
}

package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

/**
 * @details This event is sent to track if user provided their contact number
 */
public final class GoPayPhoneNumberConfirmed {
    @SerializedName(value = "PhoneNumber")
    private final String phoneNumber;

    public GoPayPhoneNumberConfirmed(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    private GoPayPhoneNumberConfirmed(byte b) {
        this(null);
    }

    /**
     * Builds an event with a null PhoneNumber.
     */
    public GoPayPhoneNumberConfirmed() {
        this((byte) 0);
    }
}

/*
 * Event payload with one PhoneNumber field. The no-argument constructor goes through a private
 * byte overload that passes null, which leaves the number unset.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayInviteSent {
    @SerializedName(value = "PhoneNumber")
    private final String phoneNumber;

    public GoPayInviteSent(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    private GoPayInviteSent(byte b) {
        this(null);
    }

    public GoPayInviteSent() {
        this((byte) 0);
    }
}

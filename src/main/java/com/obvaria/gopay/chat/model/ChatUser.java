/*
 * Describes a participant in a money message. userId and phone must be non-null, and address,
 * amount, name and imageUrl are stored unchecked. name and imageUrl have no @SerializedName, so
 * Gson writes them under their field names.
 */
package com.obvaria.gopay.chat.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ChatUser {
    @SerializedName("address")
    private final String address;
    @SerializedName("amount")
    public Amount amount;
    public final String imageUrl;
    public final String name;
    @SerializedName("phone")
    public final String phone;
    public boolean selected;
    @SerializedName("userId")
    public final String userId;

    public ChatUser(String userId, String phone, String address, Amount amount, boolean selected, String name, String imageUrl) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.userId = userId;
        this.phone = phone;
        this.address = address;
        this.amount = amount;
        this.selected = selected;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    // Arguments whose bit is set in defaultsMask are replaced by their default values.
    public ChatUser(String userId, String phone, String address, Amount amount, boolean selected, String name, String imageUrl, int defaultsMask) {
        // The mask is tested from bit 4 upward, so userId and phone always pass through. Bit 4
        // turns address into an empty string; bits 8, 32 and 64 null out amount, name and
        // imageUrl; bit 16 clears selected. For example, a mask of 12 gives address "" and amount
        // null.
        this(userId, phone, (defaultsMask & 4) != 0 ? "" : address, (defaultsMask & 8) != 0 ? null : amount, (defaultsMask & 16) != 0 ? false : selected, (defaultsMask & 32) != 0 ? null : name, (defaultsMask & 64) != 0 ? null : imageUrl);
    }
}

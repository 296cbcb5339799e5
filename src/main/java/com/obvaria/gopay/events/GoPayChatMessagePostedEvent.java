/*
 * Immutable chat-message event payload for Gson; unlike most events in this package it performs no
 * null checks, so null strings are stored and Gson by default omits them.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayChatMessagePostedEvent {

    @SerializedName("Notes")
    private final String notes;
    @SerializedName("ExtensionType")
    private final String extensionType;
    @SerializedName("ThemeEnabled")
    private final boolean themeEnabled;
    @SerializedName("Theme")
    private final String theme;
    @SerializedName("Status")
    private final String status;
    @SerializedName("ChannelId")
    private final String channelId;
    @SerializedName("Users")
    private final int users;

    public GoPayChatMessagePostedEvent(String extensionType, String status, int users,
            String notes, String theme, boolean themeEnabled, String channelId) {
        // Every argument is stored as given, with no validation; users and themeEnabled are
        // primitives, so they always carry a value.
        this.extensionType = extensionType;
        this.status = status;
        this.users = users;
        this.notes = notes;
        this.theme = theme;
        this.themeEnabled = themeEnabled;
        this.channelId = channelId;
    }

    // Bits of defaultsMask select the default value for each argument; theme is always null here
    public GoPayChatMessagePostedEvent(String extensionType, String status, int users, String notes, boolean themeEnabled,
            String channelId, int defaultsMask) {
        // Only bits 1, 2, 8, 32 and 64 are read; for example, mask 9 nulls extensionType and
        // notes, mask 32 forces themeEnabled to false, and users always passes through.
        this((defaultsMask & 1) != 0 ? null : extensionType, (defaultsMask & 2) != 0 ? null : status, users, (defaultsMask & 8) != 0 ? null : notes, null, (defaultsMask & 32) != 0 ? false : themeEnabled, (defaultsMask & 64) != 0 ? null : channelId);
    }
}

/*
 * Immutable payload for a successful transfer, built either with all six values or through a
 * bitmask constructor that nulls out chosen arguments. Theme sits before notes in the full
 * constructor's argument order.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayTransferSuccessful {

    @SerializedName(value = "Source")
    private final String source;
    @SerializedName(value = "TransferAmount")
    private final String transferAmount;
    @SerializedName(value = "Theme")
    private final String theme;
    @SerializedName(value = "ThemeEnabled")
    private final boolean themeEnabled;
    @SerializedName(value = "Notes")
    private final String notes;
    @SerializedName(value = "ChannelId")
    private final String channelId;

    public GoPayTransferSuccessful(String source, String transferAmount, String theme, boolean themeEnabled, String notes, String channelId) {
        this.source = source;
        this.transferAmount = transferAmount;
        this.theme = theme;
        this.themeEnabled = themeEnabled;
        this.notes = notes;
        this.channelId = channelId;
    }

    /**
     * Bits 1, 2, 16 and 32 null out source, transferAmount, notes and channelId, matching their
     * positions in the full constructor. Theme is always null and themeEnabled false. For example,
     * i = 16 keeps everything but notes.
     */
    public GoPayTransferSuccessful(String source, String transferAmount, String notes, String channelId, int i) {
        this((i & 1) != 0 ? null : source, (i & 2) != 0 ? null : transferAmount, null, false, (i & 16) != 0 ? null : notes, (i & 32) != 0 ? null : channelId);
    }

    /**
     * 63 includes all four tested bits, so the instance has null strings and themeEnabled false.
     */
    public GoPayTransferSuccessful() {
        this((String) null, (String) null, (String) null, (String) null, 63);
    }
}

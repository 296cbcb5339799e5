/*
 * Immutable payload for a submitted transfer, with a full constructor and a bitmask constructor
 * that nulls out selected arguments.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayTransferSubmitted {

    @SerializedName(value = "Source")
    private final String source;
    @SerializedName(value = "TransferAmount")
    private final String transferAmount;
    @SerializedName(value = "Notes")
    private final String notes;
    @SerializedName(value = "Theme")
    private final String theme;
    @SerializedName(value = "ThemeEnabled")
    private final boolean themeEnabled;
    @SerializedName(value = "ChannelId")
    private final String channelId;

    public GoPayTransferSubmitted(String source, String transferAmount, String notes, String theme, boolean themeEnabled, String channelId) {
        this.source = source;
        this.transferAmount = transferAmount;
        this.notes = notes;
        this.theme = theme;
        this.themeEnabled = themeEnabled;
        this.channelId = channelId;
    }

    /**
     * Bits 1, 2, 4 and 32 null out source, transferAmount, notes and channelId. Theme is always
     * null and themeEnabled false. For example, i = 4 keeps source, amount and channel but drops
     * notes.
     */
    public GoPayTransferSubmitted(String source, String transferAmount, String notes, String channelId, int i) {
        this((i & 1) != 0 ? null : source, (i & 2) != 0 ? null : transferAmount, (i & 4) != 0 ? null : notes, (String) null, false, (i & 32) != 0 ? null : channelId);
    }

    /**
     * 63 is 1+2+4+8+16+32, which covers every bit the mask tests, so every String field is null
     * and themeEnabled is false.
     */
    public GoPayTransferSubmitted() {
        this((String) null, (String) null, (String) null, (String) null, 63);
    }
}

/*
 * Immutable payload for a failed transfer: amount, notes, failure code and reason, theme flag and
 * channel. A full constructor sets every field. A bitmask constructor nulls out chosen arguments,
 * and the no-argument constructor uses it to produce an all-null instance.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayTransferFailed {

    @SerializedName(value = "Source")
    private final String source;
    @SerializedName(value = "TransferAmount")
    private final String transferAmount;
    @SerializedName(value = "Notes")
    private final String notes;
    @SerializedName(value = "FailureCode")
    private final String failureCode;
    @SerializedName(value = "FailureReason")
    private final String failureReason;
    @SerializedName(value = "Theme")
    private final String theme;
    @SerializedName(value = "ThemeEnabled")
    private final boolean themeEnabled;
    @SerializedName(value = "ChannelId")
    private final String channelId;

    /**
     * Stores every argument as given, with no null checks, so any String field may end up null.
     */
    public GoPayTransferFailed(String source, String transferAmount, String notes, String failureCode, String failureReason, String theme, boolean themeEnabled, String channelId) {
        this.source = source;
        this.transferAmount = transferAmount;
        this.notes = notes;
        this.failureCode = failureCode;
        this.failureReason = failureReason;
        this.theme = theme;
        this.themeEnabled = themeEnabled;
        this.channelId = channelId;
    }

    /**
     * Each set bit in i replaces one argument with null: 1 source, 2 transferAmount, 4 notes, 8
     * failureCode, 16 failureReason, 128 channelId. Theme is always null and themeEnabled always
     * false here. For example, i = 9 (1 + 8) keeps transferAmount, notes, failureReason and
     * channelId but nulls source and failureCode.
     */
    public GoPayTransferFailed(String source, String transferAmount, String notes, String failureCode, String failureReason, String channelId, int i) {
        this((i & 1) != 0 ? null : source, (i & 2) != 0 ? null : transferAmount, (i & 4) != 0 ? null : notes, (i & 8) != 0 ? null : failureCode, (i & 16) != 0 ? null : failureReason, (String) null, false, (i & 128) != 0 ? null : channelId);
    }

    /**
     * 255 sets all eight low bits, so every mapped argument becomes null and the result is all
     * nulls with themeEnabled false.
     */
    public GoPayTransferFailed() {
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 255);
    }
}

/*
 * Immutable chat-request event payload for Gson; its strings are stored without null checks.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayChatRequestSentEvent {

    @SerializedName("SelectedMember")
    private final int selectedMember;
    @SerializedName("BillPaidByMe")
    private final boolean billPaidByMe;
    @SerializedName("SplitWithMe")
    private final boolean splitWithMe;
    @SerializedName("EqualOrUnequal")
    private final boolean equalOrUnequal;
    @SerializedName("Notes")
    private final String notes;
    @SerializedName("ChannelId")
    private final String channelId;

    public GoPayChatRequestSentEvent(int selectedMember, boolean splitWithMe, boolean equalOrUnequal, String notes, String channelId) {
        // Unlike the confirmed and view-more events, this one carries notes instead of an amount.
        this.selectedMember = selectedMember;
        this.splitWithMe = splitWithMe;
        // BillPaidByMe has no parameter and is always false, so it serializes as false on every
        // instance.
        this.billPaidByMe = false;
        this.equalOrUnequal = equalOrUnequal;
        this.notes = notes;
        this.channelId = channelId;
    }
}

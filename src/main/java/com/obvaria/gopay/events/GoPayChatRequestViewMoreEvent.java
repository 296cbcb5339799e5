/*
 * Immutable chat-request event payload with the same fields and constructor shape as the
 * confirmed-request event, stored without validation.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayChatRequestViewMoreEvent {

    @SerializedName("SelectedMember")
    private final int selectedMember;
    @SerializedName("BillPaidByMe")
    private final boolean billPaidByMe;
    @SerializedName("Amount")
    private final String amount;
    @SerializedName("ChannelId")
    private final String channelId;
    @SerializedName("EqualOrUnequal")
    private final boolean equalOrUnequal;
    @SerializedName("SplitWithMe")
    private final boolean splitWithMe;

    public GoPayChatRequestViewMoreEvent(String amount, int selectedMember, boolean splitWithMe, boolean equalOrUnequal, String channelId) {
        // A null amount or channelId is kept as is, and Gson by default then omits that key.
        this.amount = amount;
        this.selectedMember = selectedMember;
        this.splitWithMe = splitWithMe;
        // The value is fixed rather than passed in, so every instance serializes BillPaidByMe as
        // false.
        this.billPaidByMe = false;
        this.equalOrUnequal = equalOrUnequal;
        this.channelId = channelId;
    }
}

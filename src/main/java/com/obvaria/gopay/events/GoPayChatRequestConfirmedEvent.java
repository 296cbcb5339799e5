/*
 * Immutable chat-request event payload for Gson; fields are stored without null checks, and amount
 * is carried as a string rather than a number.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayChatRequestConfirmedEvent {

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

    public GoPayChatRequestConfirmedEvent(String amount, int selectedMember, boolean splitWithMe, boolean equalOrUnequal, String channelId) {
        // A null amount or channelId is kept as is, and Gson by default then leaves that key out.
        this.amount = amount;
        this.selectedMember = selectedMember;
        this.splitWithMe = splitWithMe;
        // This is not a constructor parameter, so every instance reports billPaidByMe as false.
        this.billPaidByMe = false;
        this.equalOrUnequal = equalOrUnequal;
        this.channelId = channelId;
    }
}

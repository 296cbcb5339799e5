/*
 * Mutable Gson payload of three fields that no code here assigns, so they keep Java defaults
 * unless set reflectively.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayChatPayReviewEvent {

    @SerializedName("SelectedMember")
    private int selectedMember;
    @SerializedName("ChannelId")
    private String channelId;
    @SerializedName("Amount")
    private String amount;

}

/*
 * Immutable event payload for Gson with no validation; users is a boxed Integer, so it may be null
 * and is then omitted under Gson's default settings, while the primitive fields always appear.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayChatRequestProceedEvent {

    @SerializedName("SelectedMember")
    private final int selectedMember;
    @SerializedName("Users")
    private final Integer users;
    @SerializedName("SplitWithMe")
    private final boolean splitWithMe;
    @SerializedName("ChannelId")
    private final String channelId;

    public GoPayChatRequestProceedEvent(int selectedMember, Integer users, boolean splitWithMe, String channelId) {
        this.selectedMember = selectedMember;
        this.users = users;
        this.splitWithMe = splitWithMe;
        this.channelId = channelId;
    }
}

/*
 * Mutable Gson payload of six fields with no constructor or setters, so values arrive only by
 * reflection, such as Gson deserialization, and otherwise keep Java defaults.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayChatMessageClickedEvent {

    @SerializedName("ActionType")
    private String actionType;
    @SerializedName("SelectedMember")
    private int selectedMember;
    @SerializedName("Status")
    private String status;
    @SerializedName("ChannelId")
    private String channelId;
    @SerializedName("Amount")
    private String amount;
    @SerializedName("Users")
    private int users;

}

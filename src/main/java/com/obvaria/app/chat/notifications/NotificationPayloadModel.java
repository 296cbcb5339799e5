package com.obvaria.app.chat.notifications;

import com.google.gson.annotations.SerializedName;

/**
 * Class holding notification's data fields
 */
public class NotificationPayloadModel {
    @SerializedName("channel")
    public Channel channel;

    @SerializedName("sender")
    public Sender sender;

    @SerializedName("message")
    public String message;

    @SerializedName("unread_message_count")
    public int unreadMessageCount;

    public static class Channel {

        @SerializedName("channel_url")
        public String channelUrl;

        @SerializedName("name")
        public String channelName;

        @SerializedName("custom_type")
        public String customType;
    }

    public static class Sender {

        @SerializedName("id")
        public String senderId;

        @SerializedName("name")
        public String senderName;

        @SerializedName("profile_url")
        public String senderProfileUrl;


    }
}

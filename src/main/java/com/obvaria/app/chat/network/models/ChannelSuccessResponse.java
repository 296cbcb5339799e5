package com.obvaria.app.chat.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Represents a model for actual response data
 */
public class ChannelSuccessResponse implements Serializable {
    @SerializedName("channel_id")
    public String channelUrl;

}

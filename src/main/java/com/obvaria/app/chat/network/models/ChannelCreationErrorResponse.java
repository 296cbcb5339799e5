package com.obvaria.app.chat.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Error response sent off from the server when an
 * error occurs.
 */
public class ChannelCreationErrorResponse {

    @SerializedName("success")
    public boolean success;

    @SerializedName("errors")
    public ArrayList<ChatError> chatErrors;
}

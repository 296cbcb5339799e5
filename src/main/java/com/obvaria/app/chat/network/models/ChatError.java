package com.obvaria.app.chat.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a model for error response received from the server
 */
public class ChatError {
    @SerializedName("code")
    public String code;

    @SerializedName("message_title")
    public String messageTitle;

    @SerializedName("message")
    public String message;

    @SerializedName("message_severity")
    public String messageSeverity;
}

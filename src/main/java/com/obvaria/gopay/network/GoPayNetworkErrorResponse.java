/*
 * Models an error reply: an optional data payload, a list of error entries and a success flag. All
 * fields are mutable, and Gson leaves a field null when its JSON key is absent.
 */
package com.obvaria.gopay.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoPayNetworkErrorResponse {
    @SerializedName("data")
    public Object data;
    @SerializedName("errors")
    public ArrayList<GoPayErrorDetails> errorDetail;
    @SerializedName("success")
    public Boolean success;

    public static class GoPayErrorDetails {
        @SerializedName("code")
        public String code;
        @SerializedName("message")
        public String message;
        @SerializedName("message_severity")
        public String messageSeverity;
        @SerializedName("message_title")
        public String messageTitle;
    }
}

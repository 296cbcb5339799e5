/*
 * Gson-mapped single error entry from the rewards API, holding the message, title, severity,
 * related entity and code, all as strings.
 */
package com.obvaria.rewards.core;

import com.google.gson.annotations.SerializedName;

public final class RewardsErrorBody {
    @SerializedName("message")
    public String message;

    @SerializedName("message_title")
    public String messageTitle;

    @SerializedName("message_severity")
    private String messageSeverity;

    @SerializedName("entity")
    public String entity;

    @SerializedName("code")
    public String code;
}

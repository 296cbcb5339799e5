/*
 * Gson model of one inbox message: its id, a numeric service type, a read flag, the creation time
 * as a string, and its body.
 */
package com.obvaria.inbox;

import com.google.gson.annotations.SerializedName;

public final class Message
{
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "service_type")
    private int serviceType;
    @SerializedName(value = "read")
    private boolean read;
    @SerializedName(value = "created_at")
    private String time;
    @SerializedName(value = "body")
    private Body body;
}

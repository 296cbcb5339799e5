/*
 * Gson model for a message body: a title, the message text and a nested payload.
 */
package com.obvaria.inbox;

import com.google.gson.annotations.SerializedName;

public final class Body
{
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "payload")
    private Payload payload;
}

/*
 * Gson model wrapping the list of inbox messages under "messages".
 */
package com.obvaria.inbox;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Data
{
    @SerializedName(value = "messages")
    private List<Message> messages;
}

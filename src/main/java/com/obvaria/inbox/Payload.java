/*
 * Gson model for a message's extra content: an image URL with its width and height, a handler
 * name, a list of actions and a deep link.
 */
package com.obvaria.inbox;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Payload
{
    @SerializedName(value = "image_url")
    private String imageUrl;
    @SerializedName(value = "image_width")
    private int imageWidth;
    @SerializedName(value = "image_height")
    private int imageHeight;
    @SerializedName(value = "handler")
    private String handler;
    @SerializedName(value = "actions")
    private List<Action> actions;
    @SerializedName(value = "deeplink")
    private String deeplink;
}

package com.obvaria.app.chat.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body carrying the order id for channel creation
 */
public class CreateChannelRequest {
    @SerializedName("order_id")
    public String orderId;
}

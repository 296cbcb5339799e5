/*
 * Wraps a ticket request so Gson serializes it under a top-level "ticket" key for posting.
 */
package com.obvaria.help;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZendeskBaseRequest implements Serializable {

    @SerializedName(value = "ticket")
    private ZendeskRequest ticket;

    public ZendeskBaseRequest(ZendeskRequest request) {
        this.ticket = request;
    }
}

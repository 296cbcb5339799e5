/*
 * Immutable payload holding only a source and a channel id, both of which may be null.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayTransferReview {

    @SerializedName(value = "Source")
    private final String source;
    @SerializedName(value = "ChannelId")
    private final String channelId;

    public GoPayTransferReview(String source, String channelId) {
        this.source = source;
        this.channelId = channelId;
    }

    /**
     * Private route that the no-argument constructor goes through; the byte value is ignored and
     * both fields become null.
     */
    private GoPayTransferReview(byte i) {
        this((String) null, (String) null);
    }

    public GoPayTransferReview() {
        this((byte) 0);
    }
}

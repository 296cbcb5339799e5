/*
 * Holds experiment and search tracking ids read from JSON. The class is not final and has no
 * equals or hashCode, so instances are compared by identity.
 */
package com.obvaria.food.network.response;

import com.google.gson.annotations.SerializedName;

public class TrackingResponse {
    @SerializedName("experiment_id")
    public String experimentId;
    @SerializedName("search_id")
    public String searchId;
    @SerializedName("search_version")
    public String searchVersion;

    private TrackingResponse(char c) {
        // The default sets all three ids to null, and Gson then sets only the keys that are
        // present.
        this.searchId = null;
        this.searchVersion = null;
        this.experimentId = null;
    }

    public TrackingResponse(byte b) {
        this('\0');
    }

    public TrackingResponse() {
        this((byte) 0);
    }
}

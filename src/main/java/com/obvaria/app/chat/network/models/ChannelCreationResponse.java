package com.obvaria.app.chat.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Response model from server
 */

public class ChannelCreationResponse {

    @SerializedName("success")
    public boolean success;

    @SerializedName("data")
    public ChannelSuccessResponse data;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChannelCreationResponse response = (ChannelCreationResponse) o;

        if (success != response.success) return false;
        return data != null ? data.equals(response.data) : response.data == null;
    }

    @Override
    public int hashCode() {
        int result = data != null ? data.hashCode() : 0;
        result = 31 * result + (success ? 1 : 0);
        return result;
    }
}

/*
 * Gson body that sends a list of strings under the data key.
 */
package com.obvaria.app.homev3.notificationinbox;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class InboxSetAsReadRequest {
    @SerializedName("data")
    private List<String> data;
}

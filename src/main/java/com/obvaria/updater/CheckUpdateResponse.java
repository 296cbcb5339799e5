package com.obvaria.updater;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the update check: code is an UpdateStatus code, message the text shown with the
 * update prompt.
 */
public final class CheckUpdateResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
}

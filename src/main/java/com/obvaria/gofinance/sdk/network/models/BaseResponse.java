package com.obvaria.gofinance.sdk.network.models;

import com.google.gson.annotations.SerializedName;

/**
 * Common envelope of PayLater API replies; subclasses add their "data" payload.
 */
public abstract class BaseResponse {

    @SerializedName("success")
    public boolean success;

    /**
     * The byte argument is unused; subclasses pass 0.
     */
    protected BaseResponse(byte b) {
    }
}
